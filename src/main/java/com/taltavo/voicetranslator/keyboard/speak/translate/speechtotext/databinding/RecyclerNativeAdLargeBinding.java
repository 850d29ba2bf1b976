/*
 * Gives typed access to the recycler_native_ad_large layout, whose ConstraintLayout root contains
 * a FrameLayout adFrameLarge. inflate creates the tree and passes it to bind, adding it to a
 * parent only on request. bind performs a single lookup, for adFrameLarge. It throws a
 * NullPointerException naming that id if the lookup fails.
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

public final class RecyclerNativeAdLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrameLarge;

  @NonNull
  public final ConstraintLayout nativeAdView;

  private RecyclerNativeAdLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrameLarge, @NonNull ConstraintLayout nativeAdView) {
    this.rootView = rootView;
    this.adFrameLarge = adFrameLarge;
    // This field and the one behind getRoot hold the same object, so a change made through either
    // shows in both.
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerNativeAdLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerNativeAdLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent.
    View root = inflater.inflate(R.layout.recycler_native_ad_large, parent, false);
    if (attachToParent) {
      // With a null parent and a true flag, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerNativeAdLargeBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id still in id, and the exception names it.
    missingId: {
      id = R.id.adFrameLarge;
      FrameLayout adFrameLarge = ViewBindings.findChildViewById(rootView, id);
      if (adFrameLarge == null) {
        break missingId;
      }

      // nativeAdView is the root view itself, so it needs no lookup.
      ConstraintLayout nativeAdView = (ConstraintLayout) rootView;

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new RecyclerNativeAdLargeBinding((ConstraintLayout) rootView, adFrameLarge,
          nativeAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
