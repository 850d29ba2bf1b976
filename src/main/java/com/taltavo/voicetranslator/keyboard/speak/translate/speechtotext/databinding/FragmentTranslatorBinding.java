/*
 * Maps the views of the fragment_translator layout onto typed final fields, so callers reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which end in bind, or passes an already inflated root straight to bind. bind looks up
 * each required id beneath the root in a fixed order. It stops at the first id it cannot find and
 * throws a NullPointerException naming it; otherwise it hands every view to the private
 * constructor. The included small-ad layout is wrapped in its own NativeAdSmallBinding rather than
 * exposed as a raw view.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

/**
 * Holds view references and no other state; because the constructor is private, every instance
 * comes from bind with all 23 view fields non-null.
 */
public final class FragmentTranslatorBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind casts it to ConstraintLayout,
   * so a layout whose top element is of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCamera;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgSwap;

  @NonNull
  public final ImageView imgVolume;

  /**
   * Not a view but the binding NativeAdSmallBinding.bind returned for the view found under the
   * includeAdSmall id, so the included layout's children are reached through this nested object.
   */
  @NonNull
  public final NativeAdSmallBinding includeAdSmall;

  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final ConstraintLayout spinnerLayout;

  /**
   * spnLeft and spnRight are declared as TextView, so callers can only use TextView methods on
   * them without a cast.
   */
  @NonNull
  public final TextView spnLeft;

  @NonNull
  public final TextView spnRight;

  @NonNull
  public final ConstraintLayout translatorInputLayout;

  @NonNull
  public final ConstraintLayout translatorOutputLayout;

  @NonNull
  public final TextView txtTranslate;

  @NonNull
  public final TextView txtTranslatedText;

  /**
   * Called only from bind; it stores each argument in the field of the same name without checks,
   * so the non-null guarantee rests entirely on bind's lookups.
   */
  private FragmentTranslatorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCamera,
      @NonNull ImageView btnCopy, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText edtInput,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imgCopy,
      @NonNull ImageView imgDelete, @NonNull ImageView imgMic, @NonNull ImageView imgShare,
      @NonNull ImageView imgSwap, @NonNull ImageView imgVolume,
      @NonNull NativeAdSmallBinding includeAdSmall, @NonNull ConstraintLayout layoutLeft,
      @NonNull ConstraintLayout layoutRight, @NonNull ConstraintLayout spinnerLayout,
      @NonNull TextView spnLeft, @NonNull TextView spnRight,
      @NonNull ConstraintLayout translatorInputLayout,
      @NonNull ConstraintLayout translatorOutputLayout, @NonNull TextView txtTranslate,
      @NonNull TextView txtTranslatedText) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnCopy = btnCopy;
    this.constraintLayout2 = constraintLayout2;
    this.contentLayout = contentLayout;
    this.edtInput = edtInput;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imgCopy = imgCopy;
    this.imgDelete = imgDelete;
    this.imgMic = imgMic;
    this.imgShare = imgShare;
    this.imgSwap = imgSwap;
    this.imgVolume = imgVolume;
    this.includeAdSmall = includeAdSmall;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.spinnerLayout = spinnerLayout;
    this.spnLeft = spnLeft;
    this.spnRight = spnRight;
    this.translatorInputLayout = translatorInputLayout;
    this.translatorOutputLayout = translatorOutputLayout;
    this.txtTranslate = txtTranslate;
    this.txtTranslatedText = txtTranslatedText;
  }

  /**
   * Returns the same object that was passed to bind, typed as ConstraintLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and false, so the root is neither attached nor given layout
   * params by a parent.
   */
  @NonNull
  public static FragmentTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns this layout's root and not the parent; a
    // supplied parent then only shapes the root's layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_translator, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTranslatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so breaking out of this block leaves id holding the
    // first missing view. Steps run in field order: with btnCamera present and btnCopy absent, the
    // message names btnCopy and nothing after it is looked up.
    missingId: {
      id = R.id.btnCamera;
      // findChildViewById searches the root's descendants and yields null when nothing matches;
      // null here, or for any later id, leaves the block.
      ImageView btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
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

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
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

      id = R.id.imgMic;
      ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.imgShare;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.imgSwap;
      ImageView imgSwap = ViewBindings.findChildViewById(rootView, id);
      if (imgSwap == null) {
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
      // The included view is found as a plain View and passed to NativeAdSmallBinding.bind before
      // layoutLeft and the later ids are searched, so anything that call throws surfaces ahead of
      // a missing later view.
      NativeAdSmallBinding binding_includeAdSmall = NativeAdSmallBinding.bind(includeAdSmall);

      id = R.id.layoutLeft;
      ConstraintLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      ConstraintLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      ConstraintLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.spnLeft;
      TextView spnLeft = ViewBindings.findChildViewById(rootView, id);
      if (spnLeft == null) {
        break missingId;
      }

      id = R.id.spnRight;
      TextView spnRight = ViewBindings.findChildViewById(rootView, id);
      if (spnRight == null) {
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

      // Reached only when all 23 lookups succeeded; the root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new FragmentTranslatorBinding((ConstraintLayout) rootView, btnCamera, btnCopy,
          constraintLayout2, contentLayout, edtInput, imageView3, imageView4, imgCopy, imgDelete,
          imgMic, imgShare, imgSwap, imgVolume, binding_includeAdSmall, layoutLeft, layoutRight,
          spinnerLayout, spnLeft, spnRight, translatorInputLayout, translatorOutputLayout,
          txtTranslate, txtTranslatedText);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message identifies the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
