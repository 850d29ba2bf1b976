/*
 * Wraps the text_preview_for_blue_key layout, whose root is one TextView, so the binding keeps
 * just that view and has nothing to look up by ID.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class TextPreviewForBlueKeyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextPreviewForBlueKeyBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPreviewForBlueKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPreviewForBlueKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view; when attachToParent is true it is added below, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.text_preview_for_blue_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPreviewForBlueKeyBinding bind(@NonNull View rootView) {
    // A null view fails here with a NullPointerException naming rootView, while a view of any type
    // other than TextView fails at the following cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new TextPreviewForBlueKeyBinding((TextView) rootView);
  }
}
