/*
 * Binds the layout_app_open_loading layout, whose only required child is the ImageView with id
 * animation_view, exposed as the field animationView. Callers inflate through inflate, which
 * finishes in bind, or bind an existing root. bind throws NullPointerException naming
 * animation_view when it is absent.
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

public final class LayoutAppOpenLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from its id: bind looks it up with R.id.animation_view.
   */
  @NonNull
  public final ImageView animationView;

  private LayoutAppOpenLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationView) {
    this.rootView = rootView;
    this.animationView = animationView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppOpenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppOpenLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards keeps bind working on this layout's root rather
    // than on the parent.
    View root = inflater.inflate(R.layout.layout_app_open_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppOpenLoadingBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the block can only be left for animation_view, yet id is still set before
    // the search so the message line works the same way.
    missingId: {
      id = R.id.animation_view;
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      return new LayoutAppOpenLoadingBinding((ConstraintLayout) rootView, animationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
