/*
 * Typed access to the settings screen: the included small native-ad slot and two image views. bind
 * looks them up in field order, wraps the include in NativeAdSmallBinding and throws a
 * NullPointerException naming the first absent id. inflate only creates activity_setting and, when
 * asked, attaches it before binding.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ad slot comes first in lookup order, so a missing include is reported before either image.
   */
  @NonNull
  public final NativeAdSmallBinding includeAdSmall;

  @NonNull
  public final ImageView settinganim;

  @NonNull
  public final ImageView settingbutton;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdSmallBinding includeAdSmall, @NonNull ImageView settinganim,
      @NonNull ImageView settingbutton) {
    this.rootView = rootView;
    this.includeAdSmall = includeAdSmall;
    this.settinganim = settinganim;
    this.settingbutton = settingbutton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching needs a non-null parent; the one-argument inflate never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id still in id, and the exception names it.
    missingId: {
      id = R.id.includeAdSmall;
      View includeAdSmall = ViewBindings.findChildViewById(rootView, id);
      if (includeAdSmall == null) {
        break missingId;
      }
      NativeAdSmallBinding binding_includeAdSmall = NativeAdSmallBinding.bind(includeAdSmall);

      id = R.id.settinganim;
      ImageView settinganim = ViewBindings.findChildViewById(rootView, id);
      if (settinganim == null) {
        break missingId;
      }

      id = R.id.settingbutton;
      ImageView settingbutton = ViewBindings.findChildViewById(rootView, id);
      if (settingbutton == null) {
        break missingId;
      }

      // All fields are final, so what is passed here stays fixed for the binding's lifetime.
      return new ActivitySettingBinding((ConstraintLayout) rootView, binding_includeAdSmall,
          settinganim, settingbutton);
    }
    // Runs only after a break, when id still holds the missing view's id; getResourceName turns
    // that into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
