/*
 * Binds the spinner_item layout, a ConstraintLayout row with an image button and a text view, to
 * typed fields. Both inflate overloads build the view unattached, optionally add it to the parent,
 * and pass the root to bind, which resolves each child by ID and either builds the binding or
 * throws naming the first ID it could not find.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class SpinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imageCheck;

  @NonNull
  public final ConstraintLayout mItem;

  @NonNull
  public final TextView tvSpinner;

  private SpinnerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton imageCheck,
      @NonNull ConstraintLayout mItem, @NonNull TextView tvSpinner) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.mItem = mItem;
    this.tvSpinner = tvSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false so that the addView call below is the
    // only attaching step; passing true for attachToParent then requires a non-null parent, or
    // that call throws.
    View root = inflater.inflate(R.layout.spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was not found,
    // which skips the return and reaches the throw below.
    missingId: {
      id = R.id.imageCheck;
      ImageButton imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      // mItem is the root view itself, so mItem and getRoot() return the same object, and the
      // layout's root must be a ConstraintLayout for this cast to pass.
      ConstraintLayout mItem = (ConstraintLayout) rootView;

      id = R.id.tvSpinner;
      TextView tvSpinner = ViewBindings.findChildViewById(rootView, id);
      if (tvSpinner == null) {
        break missingId;
      }

      return new SpinnerItemBinding((ConstraintLayout) rootView, imageCheck, mItem, tvSpinner);
    }
    // getResourceName turns the numeric ID into a package:id/name string, so a missing tvSpinner
    // yields a message ending in :id/tvSpinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
