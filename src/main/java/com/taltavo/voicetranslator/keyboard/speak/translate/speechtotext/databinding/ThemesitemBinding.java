/*
 * Binds the themesitem layout, a ConstraintLayout root holding two image views and a relative
 * layout, to public fields. inflate builds the view unattached, optionally adds it to the parent,
 * and delegates to bind, which resolves the three children in field order and throws on the first
 * one that is absent.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class ThemesitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView mThemeItem;

  @NonNull
  public final RelativeLayout transView;

  private ThemesitemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checkImage,
      @NonNull ImageView mThemeItem, @NonNull RelativeLayout transView) {
    this.rootView = rootView;
    this.checkImage = checkImage;
    this.mThemeItem = mThemeItem;
    this.transView = transView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemesitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemesitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the addView below is the only attach step, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.themesitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemesitemBinding bind(@NonNull View rootView) {
    int id;
    // Each miss breaks out of the block with id left at the ID that failed, so only the earliest
    // absent view in this order is reported, even when several are absent.
    missingId: {
      id = R.id.checkImage;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.mThemeItem;
      ImageView mThemeItem = ViewBindings.findChildViewById(rootView, id);
      if (mThemeItem == null) {
        break missingId;
      }

      id = R.id.transView;
      RelativeLayout transView = ViewBindings.findChildViewById(rootView, id);
      if (transView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root is cast to ConstraintLayout, so a
      // layout with a different root type fails here with a ClassCastException.
      return new ThemesitemBinding((ConstraintLayout) rootView, checkImage, mThemeItem, transView);
    }
    // If checkImage and mThemeItem are found but transView is not, id still equals R.id.transView
    // and the message ends in :id/transView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
