/*
 * Gives typed access to the two required views of the languagedialog layout: languageRecycler, a
 * RecyclerView, and textView10, a TextView. inflate builds the layout under an optional parent and
 * then calls bind. bind searches the root's descendants for each id in turn and throws
 * NullPointerException with the resource name of the first absent one.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

/**
 * Fields are assigned once in the constructor; each inflate call builds a new view tree and
 * returns a new binding for it.
 */
public final class LanguagedialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView languageRecycler;

  @NonNull
  public final TextView textView10;

  private LanguagedialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView languageRecycler, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.languageRecycler = languageRecycler;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguagedialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LanguagedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.languagedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LanguagedialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If languageRecycler is missing the block exits there, textView10 is not looked for, and the
    // message names languageRecycler.
    missingId: {
      id = R.id.languageRecycler;
      RecyclerView languageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (languageRecycler == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type fails here with
      // ClassCastException after both lookups have passed.
      return new LanguagedialogBinding((ConstraintLayout) rootView, languageRecycler, textView10);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
