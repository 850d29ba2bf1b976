/*
 * Gives typed access to the two required views of the activity_language_translator layout: a
 * FrameLayout container and an included header. inflate always routes through bind, which finds
 * both ids in order. If either is absent, bind throws a NullPointerException naming it; otherwise
 * it builds the instance around the ConstraintLayout root.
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

public final class ActivityLanguageTranslatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The FrameLayout found under the fragContainer id; it holds no binding of its own.
   */
  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final LayoutHeaderBinding includeHeader;

  private ActivityLanguageTranslatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragContainer, @NonNull LayoutHeaderBinding includeHeader) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
    this.includeHeader = includeHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned, then adds it to parent only on request;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_language_translator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageTranslatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragContainer;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      id = R.id.includeHeader;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // The header is wrapped in its own binding; the include view is not kept.
      LayoutHeaderBinding binding_includeHeader = LayoutHeaderBinding.bind(includeHeader);

      return new ActivityLanguageTranslatorBinding((ConstraintLayout) rootView, fragContainer,
          binding_includeHeader);
    }
    // Example: if fragContainer is missing, id still holds R.id.fragContainer, so the message
    // names that view rather than the header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
