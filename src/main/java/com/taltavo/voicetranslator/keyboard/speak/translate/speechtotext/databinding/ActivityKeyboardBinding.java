/*
 * Binds the activity_keyboard layout to typed fields: four image buttons, a header include, a
 * large native-ad include and an input container. Callers use inflate, which always calls bind on
 * the fresh root, or call bind directly on an existing hierarchy. bind checks the seven ids one by
 * one in declaration order. Each include is wrapped in its own binding type, and the first absent
 * id stops construction with a NullPointerException naming it. A returned instance therefore has
 * no null fields.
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

public final class ActivityKeyboardBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBackgrounds;

  @NonNull
  public final ImageView btnEnable;

  @NonNull
  public final ImageView btnGallery;

  @NonNull
  public final ImageView btnThemes;

  @NonNull
  public final LayoutHeaderBinding includeHeader;

  /**
   * Holds the binding of the included ad layout, not the include view, so its inner views are
   * reached through this object's own fields.
   */
  @NonNull
  public final NativeAdLargeBinding nativeAdLayout;

  @NonNull
  public final ConstraintLayout translatorInputLayout;

  private ActivityKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnBackgrounds, @NonNull ImageView btnEnable,
      @NonNull ImageView btnGallery, @NonNull ImageView btnThemes,
      @NonNull LayoutHeaderBinding includeHeader, @NonNull NativeAdLargeBinding nativeAdLayout,
      @NonNull ConstraintLayout translatorInputLayout) {
    this.rootView = rootView;
    this.btnBackgrounds = btnBackgrounds;
    this.btnEnable = btnEnable;
    this.btnGallery = btnGallery;
    this.btnThemes = btnThemes;
    this.includeHeader = includeHeader;
    this.nativeAdLayout = nativeAdLayout;
    this.translatorInputLayout = translatorInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; attaching through the inflater would return
    // parent instead, so attaching happens on the next lines when requested.
    View root = inflater.inflate(R.layout.activity_keyboard, parent, false);
    // parent must not be null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the exception names the first missing view in lookup order, so with several views
   * absent, only the earliest is reported.
   */
  @NonNull
  public static ActivityKeyboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnBackgrounds;
      // Assigning to ImageView casts the lookup result, so a different widget type under this id
      // throws ClassCastException rather than the missing-id exception.
      ImageView btnBackgrounds = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgrounds == null) {
        break missingId;
      }

      id = R.id.btnEnable;
      ImageView btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      ImageView btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.btnThemes;
      ImageView btnThemes = ViewBindings.findChildViewById(rootView, id);
      if (btnThemes == null) {
        break missingId;
      }

      id = R.id.includeHeader;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_includeHeader = LayoutHeaderBinding.bind(includeHeader);

      id = R.id.nativeAdLayout;
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      // Only the binding of the ad include is kept for the constructor.
      NativeAdLargeBinding binding_nativeAdLayout = NativeAdLargeBinding.bind(nativeAdLayout);

      id = R.id.translatorInputLayout;
      ConstraintLayout translatorInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (translatorInputLayout == null) {
        break missingId;
      }

      // All seven lookups passed; casting the root requires the layout's top element to be a
      // ConstraintLayout.
      return new ActivityKeyboardBinding((ConstraintLayout) rootView, btnBackgrounds, btnEnable,
          btnGallery, btnThemes, binding_includeHeader, binding_nativeAdLayout,
          translatorInputLayout);
    }
    // Example: if btnThemes is missing, id holds R.id.btnThemes, and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
