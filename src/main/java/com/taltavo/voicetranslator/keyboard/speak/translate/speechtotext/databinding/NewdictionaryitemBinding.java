/*
 * Gives typed access to the newdictionaryitem layout, whose LinearLayout root holds imageView7,
 * the ConstraintLayout mItem and two TextViews. inflate creates the tree and passes it to bind,
 * optionally adding it to a parent first. bind checks the four ids in a fixed order: imageView7,
 * mItem, txtHeading, txtResult. If several are absent, the exception names only the earliest in
 * that order. A returned binding therefore holds all four views.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class NewdictionaryitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView7;

  /**
   * A nested container inside the root, not the root itself; getRoot returns the LinearLayout.
   */
  @NonNull
  public final ConstraintLayout mItem;

  @NonNull
  public final TextView txtHeading;

  @NonNull
  public final TextView txtResult;

  private NewdictionaryitemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView7,
      @NonNull ConstraintLayout mItem, @NonNull TextView txtHeading, @NonNull TextView txtResult) {
    this.rootView = rootView;
    this.imageView7 = imageView7;
    this.mItem = mItem;
    this.txtHeading = txtHeading;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewdictionaryitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewdictionaryitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that match that
    // parent.
    View root = inflater.inflate(R.layout.newdictionaryitem, parent, false);
    // A null parent together with true here ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewdictionaryitemBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id still in id, and the exception names it.
    missingId: {
      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.mItem;
      // Throws ClassCastException if the view with this id is not a ConstraintLayout.
      ConstraintLayout mItem = ViewBindings.findChildViewById(rootView, id);
      if (mItem == null) {
        break missingId;
      }

      id = R.id.txtHeading;
      TextView txtHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtHeading == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new NewdictionaryitemBinding((LinearLayout) rootView, imageView7, mItem, txtHeading,
          txtResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
