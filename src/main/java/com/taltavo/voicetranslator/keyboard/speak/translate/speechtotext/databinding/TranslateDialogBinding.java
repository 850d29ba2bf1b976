/*
 * Binds the translate_dialog layout to typed fields for its text buttons and labels, a dropdown
 * image, a flag action button, a radio group with two radio buttons, a language spinner, an inner
 * constraint layout and an included small native ad section. inflate builds the view tree
 * unattached, optionally adds it to the parent, and passes the root to bind. bind looks up
 * thirteen child views in a fixed order, wraps the included ad view in its own
 * NativeAdSmallBinding, and builds the binding only when every lookup succeeds; otherwise it
 * throws naming the first missing ID.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class TranslateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final TextView finishBtn;

  @NonNull
  public final ImageView imgDropdownLeft;

  @NonNull
  public final FloatingActionButton imgFlag;

  /**
   * Holds a nested binding object rather than a raw View, so callers reach the included ad section
   * through NativeAdSmallBinding instead of searching by ID themselves.
   */
  @NonNull
  public final NativeAdSmallBinding includeAdSmall;

  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final RadioButton radioDescription;

  @NonNull
  public final RadioGroup radioGrp;

  @NonNull
  public final RadioButton radioWord;

  @NonNull
  public final Spinner spnLanguages;

  @NonNull
  public final TextView translateBtn;

  @NonNull
  public final TextView txtOption;

  @NonNull
  public final TextView txtTranslate;

  private TranslateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStart,
      @NonNull TextView finishBtn, @NonNull ImageView imgDropdownLeft,
      @NonNull FloatingActionButton imgFlag, @NonNull NativeAdSmallBinding includeAdSmall,
      @NonNull ConstraintLayout layoutLeft, @NonNull RadioButton radioDescription,
      @NonNull RadioGroup radioGrp, @NonNull RadioButton radioWord, @NonNull Spinner spnLanguages,
      @NonNull TextView translateBtn, @NonNull TextView txtOption, @NonNull TextView txtTranslate) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.finishBtn = finishBtn;
    this.imgDropdownLeft = imgDropdownLeft;
    this.imgFlag = imgFlag;
    this.includeAdSmall = includeAdSmall;
    this.layoutLeft = layoutLeft;
    this.radioDescription = radioDescription;
    this.radioGrp = radioGrp;
    this.radioWord = radioWord;
    this.spnLanguages = spnLanguages;
    this.translateBtn = translateBtn;
    this.txtOption = txtOption;
    this.txtTranslate = txtTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view, so the addView below is the only attach step, and passing
    // true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.translate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields; each miss breaks out with id set to the ID that
    // failed, so when several views are absent only the earliest one in this order is named.
    missingId: {
      id = R.id.btnStart;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.finishBtn;
      TextView finishBtn = ViewBindings.findChildViewById(rootView, id);
      if (finishBtn == null) {
        break missingId;
      }

      id = R.id.imgDropdownLeft;
      ImageView imgDropdownLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgDropdownLeft == null) {
        break missingId;
      }

      id = R.id.imgFlag;
      // findChildViewById returns the view through a generic cast to the declared type, so a view
      // with this ID but of another class fails here with a ClassCastException instead of
      // returning null.
      FloatingActionButton imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.includeAdSmall;
      View includeAdSmall = ViewBindings.findChildViewById(rootView, id);
      if (includeAdSmall == null) {
        break missingId;
      }
      // The include's root is wrapped only after it is found; this method reports only that root
      // as missing, and anything NativeAdSmallBinding.bind throws propagates out of this method
      // unchanged.
      NativeAdSmallBinding binding_includeAdSmall = NativeAdSmallBinding.bind(includeAdSmall);

      id = R.id.layoutLeft;
      ConstraintLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.radioDescription;
      RadioButton radioDescription = ViewBindings.findChildViewById(rootView, id);
      if (radioDescription == null) {
        break missingId;
      }

      id = R.id.radioGrp;
      RadioGroup radioGrp = ViewBindings.findChildViewById(rootView, id);
      if (radioGrp == null) {
        break missingId;
      }

      id = R.id.radioWord;
      RadioButton radioWord = ViewBindings.findChildViewById(rootView, id);
      if (radioWord == null) {
        break missingId;
      }

      id = R.id.spnLanguages;
      Spinner spnLanguages = ViewBindings.findChildViewById(rootView, id);
      if (spnLanguages == null) {
        break missingId;
      }

      id = R.id.translateBtn;
      TextView translateBtn = ViewBindings.findChildViewById(rootView, id);
      if (translateBtn == null) {
        break missingId;
      }

      id = R.id.txtOption;
      TextView txtOption = ViewBindings.findChildViewById(rootView, id);
      if (txtOption == null) {
        break missingId;
      }

      id = R.id.txtTranslate;
      TextView txtTranslate = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslate == null) {
        break missingId;
      }

      // All thirteen lookups succeeded at this point, and the root must be a ConstraintLayout for
      // this cast to pass.
      return new TranslateDialogBinding((ConstraintLayout) rootView, btnStart, finishBtn,
          imgDropdownLeft, imgFlag, binding_includeAdSmall, layoutLeft, radioDescription, radioGrp,
          radioWord, spnLanguages, translateBtn, txtOption, txtTranslate);
    }
    // If every view through radioGrp is found but radioWord is not, id still holds R.id.radioWord
    // and the thrown message ends in :id/radioWord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
