/*
 * Wraps the dots_item layout, a ConstraintLayout root that holds a single ImageView, imgDot. Both
 * inflate overloads end in bind, which looks up that one child and fails with its id if it is
 * absent.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class DotsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDot;

  private DotsItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDot) {
    this.rootView = rootView;
    this.imgDot = imgDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DotsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DotsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so parent only supplies layout params. Attaching happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dots_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DotsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.imgDot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root, and another root type throws ClassCastException.
      return new DotsItemBinding((ConstraintLayout) rootView, imgDot);
    }
    // imgDot is the only lookup, so this line runs only when it was missing and the message always
    // names R.id.imgDot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
