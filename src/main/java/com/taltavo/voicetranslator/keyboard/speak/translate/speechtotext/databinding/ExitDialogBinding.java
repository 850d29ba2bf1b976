/*
 * Binds the exit_dialog layout: a ConstraintLayout root with cancel, exit and message text views
 * and an included small native ad layout. bind finds the four children in order and wraps the ad
 * layout's view in a nested NativeAdSmallBinding before it builds the instance. Both inflate
 * overloads go through bind.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class ExitDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView exit;

  /**
   * A nested binding rather than a View, so callers reach the ad layout's own views through it.
   * Its root is the view found under R.id.nativeAdLayout.
   */
  @NonNull
  public final NativeAdSmallBinding nativeAdLayout;

  @NonNull
  public final TextView txtMsg;

  private ExitDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView exit, @NonNull NativeAdSmallBinding nativeAdLayout,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.exit = exit;
    this.nativeAdLayout = nativeAdLayout;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.nativeAdLayout;
      View nativeAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdLayout == null) {
        break missingId;
      }
      // The nested bind runs before txtMsg is looked up, so anything it throws comes ahead of a
      // missing txtMsg being reported.
      NativeAdSmallBinding binding_nativeAdLayout = NativeAdSmallBinding.bind(nativeAdLayout);

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      return new ExitDialogBinding((ConstraintLayout) rootView, cancel, exit,
          binding_nativeAdLayout, txtMsg);
    }
    // id is the last id tried, so the message names whichever of cancel, exit, nativeAdLayout or
    // txtMsg was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
