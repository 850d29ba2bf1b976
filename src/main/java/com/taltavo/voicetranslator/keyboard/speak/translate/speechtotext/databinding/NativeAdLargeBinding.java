/*
 * Binds native_ad_large, exposing the FrameLayout adFrameLarge and the root ConstraintLayout under
 * the name nativeAdView. bind performs a single lookup, for adFrameLarge, and throws
 * NullPointerException naming it when absent. The root needs no search because it is the view
 * passed in.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class NativeAdLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrameLarge;

  /**
   * The same object as rootView; bind assigns the root here instead of searching, since
   * findChildViewById looks only at descendants.
   */
  @NonNull
  public final ConstraintLayout nativeAdView;

  private NativeAdLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameLarge, @NonNull ConstraintLayout nativeAdView) {
    this.rootView = rootView;
    this.adFrameLarge = adFrameLarge;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ad_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLargeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adFrameLarge;
      FrameLayout adFrameLarge = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLarge == null) {
        break missingId;
      }

      // The root is cast twice, here and in the constructor call, so both fields hold one object;
      // a root of another type fails with ClassCastException before any binding exists.
      ConstraintLayout nativeAdView = (ConstraintLayout) rootView;

      return new NativeAdLargeBinding((ConstraintLayout) rootView, adFrameLarge, nativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
