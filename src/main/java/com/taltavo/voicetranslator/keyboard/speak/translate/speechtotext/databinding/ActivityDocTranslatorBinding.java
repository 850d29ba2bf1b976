/*
 * Gives typed access to the seventeen required views of the activity_doc_translator layout,
 * including two included sub-layouts. Callers get an instance from either inflate overload or from
 * bind on an existing view. Every path runs the same lookup sequence in bind. The lookups run in
 * declaration order, and the first missing id aborts construction with a NullPointerException that
 * names it. As a result, a returned instance always has every field filled. The fields are final
 * and set once in the private constructor, so the binding keeps pointing at the views it found
 * even if the hierarchy changes later.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class ActivityDocTranslatorBinding implements ViewBinding {
  /**
   * Root of the inflated layout; returned by getRoot and not otherwise public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgVolume;

  /**
   * includeAdSmall and includeHeader hold bindings of included layouts rather than the include
   * views themselves; their own fields reach the views inside.
   */
  @NonNull
  public final NativeAdSmallBinding includeAdSmall;

  @NonNull
  public final LayoutHeaderBinding includeHeader;

  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final Spinner spnInput;

  @NonNull
  public final ConstraintLayout translatorInputLayout;

  @NonNull
  public final ConstraintLayout translatorOutputLayout;

  @NonNull
  public final TextView txtTranslate;

  @NonNull
  public final TextView txtTranslatedText;

  /**
   * Typed as plain View, so whatever widget carries the view id is accepted without a narrowing
   * cast.
   */
  @NonNull
  public final View view;

  /**
   * Reachable only through bind, which guarantees every argument was found before calling it.
   */
  private ActivityDocTranslatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout contentLayout,
      @NonNull EditText edtInput, @NonNull ImageView imageView3, @NonNull ImageView imgCopy,
      @NonNull ImageView imgDelete, @NonNull ImageView imgShare, @NonNull ImageView imgVolume,
      @NonNull NativeAdSmallBinding includeAdSmall, @NonNull LayoutHeaderBinding includeHeader,
      @NonNull ConstraintLayout layoutLeft, @NonNull Spinner spnInput,
      @NonNull ConstraintLayout translatorInputLayout,
      @NonNull ConstraintLayout translatorOutputLayout, @NonNull TextView txtTranslate,
      @NonNull TextView txtTranslatedText, @NonNull View view) {
    this.rootView = rootView;
    this.constraintLayout3 = constraintLayout3;
    this.contentLayout = contentLayout;
    this.edtInput = edtInput;
    this.imageView3 = imageView3;
    this.imgCopy = imgCopy;
    this.imgDelete = imgDelete;
    this.imgShare = imgShare;
    this.imgVolume = imgVolume;
    this.includeAdSmall = includeAdSmall;
    this.includeHeader = includeHeader;
    this.layoutLeft = layoutLeft;
    this.spnInput = spnInput;
    this.translatorInputLayout = translatorInputLayout;
    this.translatorOutputLayout = translatorOutputLayout;
    this.txtTranslate = txtTranslate;
    this.txtTranslatedText = txtTranslatedText;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless shortcut: the result is detached, and its root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the call returns the layout root itself; attaching via
    // the inflater would return parent instead and break bind.
    View root = inflater.inflate(R.layout.activity_doc_translator, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id before searching, which lets the code after the block report exactly
   * which view was missing.
   */
  @NonNull
  public static ActivityDocTranslatorBinding bind(@NonNull View rootView) {
    int id;
    // Any break jumps past the return to the exception code at the end of the method.
    missingId: {
      id = R.id.constraintLayout3;
      // The assignment casts the found view to ConstraintLayout, so a different widget type under
      // this id throws ClassCastException instead of the missing-id error.
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.edtInput;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgVolume;
      ImageView imgVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgVolume == null) {
        break missingId;
      }

      id = R.id.includeAdSmall;
      View includeAdSmall = ViewBindings.findChildViewById(rootView, id);
      if (includeAdSmall == null) {
        break missingId;
      }
      // Only the binding object is kept; the include view found here is not stored separately.
      NativeAdSmallBinding binding_includeAdSmall = NativeAdSmallBinding.bind(includeAdSmall);

      id = R.id.includeHeader;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // Same pattern as includeAdSmall: find the include, then bind it to its own binding type.
      LayoutHeaderBinding binding_includeHeader = LayoutHeaderBinding.bind(includeHeader);

      id = R.id.layoutLeft;
      ConstraintLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.spnInput;
      Spinner spnInput = ViewBindings.findChildViewById(rootView, id);
      if (spnInput == null) {
        break missingId;
      }

      id = R.id.translatorInputLayout;
      ConstraintLayout translatorInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (translatorInputLayout == null) {
        break missingId;
      }

      id = R.id.translatorOutputLayout;
      ConstraintLayout translatorOutputLayout = ViewBindings.findChildViewById(rootView, id);
      if (translatorOutputLayout == null) {
        break missingId;
      }

      id = R.id.txtTranslate;
      TextView txtTranslate = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslate == null) {
        break missingId;
      }

      id = R.id.txtTranslatedText;
      TextView txtTranslatedText = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslatedText == null) {
        break missingId;
      }

      id = R.id.view;
      // Last lookup; since the target type is View, only absence can fail here.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All seventeen lookups succeeded; the root must itself be a ConstraintLayout or this cast
      // throws.
      return new ActivityDocTranslatorBinding((ConstraintLayout) rootView, constraintLayout3,
          contentLayout, edtInput, imageView3, imgCopy, imgDelete, imgShare, imgVolume,
          binding_includeAdSmall, binding_includeHeader, layoutLeft, spnInput,
          translatorInputLayout, translatorOutputLayout, txtTranslate, txtTranslatedText, view);
    }
    // For example, if spnInput is absent, id holds R.id.spnInput, and the message ends with that
    // resource's full name, such as "…:id/spnInput".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
