/*
 * Gives typed access to the native_ad_small layout: a ConstraintLayout root holding a FrameLayout
 * adFrameSmall and a TextView nativeAdView. inflate builds the tree, attaches it to the parent
 * when asked, and always hands it to bind. bind looks up adFrameSmall before nativeAdView, and on
 * the first failed lookup it throws a NullPointerException naming that id.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class NativeAdSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrameSmall;

  @NonNull
  public final TextView nativeAdView;

  private NativeAdSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameSmall, @NonNull TextView nativeAdView) {
    this.rootView = rootView;
    this.adFrameSmall = adFrameSmall;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params type to the root without adopting it yet.
    View root = inflater.inflate(R.layout.native_ad_small, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but no parent was given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdSmallBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id still in id, and the exception names it.
    missingId: {
      id = R.id.adFrameSmall;
      FrameLayout adFrameSmall = ViewBindings.findChildViewById(rootView, id);
      if (adFrameSmall == null) {
        break missingId;
      }

      id = R.id.nativeAdView;
      TextView nativeAdView = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NativeAdSmallBinding((ConstraintLayout) rootView, adFrameSmall, nativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
