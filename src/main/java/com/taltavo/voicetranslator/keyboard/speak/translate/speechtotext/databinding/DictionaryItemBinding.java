/*
 * Holds typed references to the views of the dictionary_item layout: a ConstraintLayout root with
 * word, part of speech, definition, example and synonym text views, their headings, a volume
 * ImageView and a Guideline. A caller either inflates the layout through one of the two inflate
 * overloads or passes an existing root to bind. Both routes end in bind, which finds all eleven
 * children by id and hands them to the private constructor. The fields are final, so a binding
 * stays tied to the view tree it was built from.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class DictionaryItemBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView definition;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imgVolume;

  @NonNull
  public final TextView txtDefinitionHeading;

  @NonNull
  public final TextView txtExample;

  @NonNull
  public final TextView txtExampleHeading;

  @NonNull
  public final TextView txtPartOfSpeech;

  @NonNull
  public final TextView txtSynonym;

  @NonNull
  public final TextView txtSynonymHeading;

  @NonNull
  public final TextView txtWord;

  @NonNull
  public final TextView txtWordHeading;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private DictionaryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView definition,
      @NonNull Guideline guideline, @NonNull ImageView imgVolume,
      @NonNull TextView txtDefinitionHeading, @NonNull TextView txtExample,
      @NonNull TextView txtExampleHeading, @NonNull TextView txtPartOfSpeech,
      @NonNull TextView txtSynonym, @NonNull TextView txtSynonymHeading, @NonNull TextView txtWord,
      @NonNull TextView txtWordHeading) {
    this.rootView = rootView;
    this.definition = definition;
    this.guideline = guideline;
    this.imgVolume = imgVolume;
    this.txtDefinitionHeading = txtDefinitionHeading;
    this.txtExample = txtExample;
    this.txtExampleHeading = txtExampleHeading;
    this.txtPartOfSpeech = txtPartOfSpeech;
    this.txtSynonym = txtSynonym;
    this.txtSynonymHeading = txtSynonymHeading;
    this.txtWord = txtWord;
    this.txtWordHeading = txtWordHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DictionaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DictionaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent is used only to build layout
    // params and the addView below does the attaching. If attachToParent is true, parent must be
    // non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dictionary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DictionaryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.definition;
      TextView definition = ViewBindings.findChildViewById(rootView, id);
      if (definition == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imgVolume;
      ImageView imgVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgVolume == null) {
        break missingId;
      }

      id = R.id.txtDefinitionHeading;
      TextView txtDefinitionHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtDefinitionHeading == null) {
        break missingId;
      }

      id = R.id.txtExample;
      TextView txtExample = ViewBindings.findChildViewById(rootView, id);
      if (txtExample == null) {
        break missingId;
      }

      id = R.id.txtExampleHeading;
      TextView txtExampleHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtExampleHeading == null) {
        break missingId;
      }

      id = R.id.txtPartOfSpeech;
      TextView txtPartOfSpeech = ViewBindings.findChildViewById(rootView, id);
      if (txtPartOfSpeech == null) {
        break missingId;
      }

      id = R.id.txtSynonym;
      TextView txtSynonym = ViewBindings.findChildViewById(rootView, id);
      if (txtSynonym == null) {
        break missingId;
      }

      id = R.id.txtSynonymHeading;
      TextView txtSynonymHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtSynonymHeading == null) {
        break missingId;
      }

      id = R.id.txtWord;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      id = R.id.txtWordHeading;
      TextView txtWordHeading = ViewBindings.findChildViewById(rootView, id);
      if (txtWordHeading == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and any other root type throws
      // ClassCastException. The arguments must follow the constructor's parameter order, because
      // several share the TextView type and a swap would still compile.
      return new DictionaryItemBinding((ConstraintLayout) rootView, definition, guideline,
          imgVolume, txtDefinitionHeading, txtExample, txtExampleHeading, txtPartOfSpeech,
          txtSynonym, txtSynonymHeading, txtWord, txtWordHeading);
    }
    // Reached only through a break, so id holds the child that was not found. For example, if
    // txtExample is absent, id was last set to R.id.txtExample and that resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
