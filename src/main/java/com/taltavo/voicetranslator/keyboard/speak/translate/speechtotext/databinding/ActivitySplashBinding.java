/*
 * Typed access to the splash screen's start button, progress bar and privacy text. inflate creates
 * activity_splash, attaches it only when asked and passes the root to bind. bind checks the three
 * ids in order and either returns a binding whose fields are all non-null or throws, naming the
 * first absent id. The layout has no includes, so no nested bindings are built.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStart;

  /**
   * A view with this id that is not a ProgressBar fails with a ClassCastException at the
   * assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final ProgressBar mProgress;

  @NonNull
  public final TextView tvPrivacy;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStart,
      @NonNull ProgressBar mProgress, @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.mProgress = mProgress;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // Attaching needs a non-null parent; with a null parent this branch fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id still in id, and the exception names it.
    missingId: {
      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.mProgress;
      ProgressBar mProgress = ViewBindings.findChildViewById(rootView, id);
      if (mProgress == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, btnStart, mProgress, tvPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
