/*
 * Holds typed references to the views of the activity_dictionary layout so callers can use them
 * without repeated lookups. Both inflate overloads end in bind, which searches the root for
 * thirteen required ids in a fixed order. It wraps each included sub-layout in its own binding
 * type and passes everything to the private constructor. The first id that cannot be found stops
 * the search and throws a NullPointerException naming that id, so an instance exists only when
 * every view was present.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class ActivityDictionaryBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * definationLayout, exampleLayout and synonymsLayout share the NewdictionaryitemBinding type:
   * one item layout appears under three different ids, and each gets its own binding instance.
   */
  @NonNull
  public final NewdictionaryitemBinding definationLayout;

  @NonNull
  public final EditText edtInput;

  @NonNull
  public final NewdictionaryitemBinding exampleLayout;

  @NonNull
  public final ImageView imgMic;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final NativeAdSmallBinding includeAdSmall;

  @NonNull
  public final LayoutHeaderBinding includeHeader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout recyclerDictionary;

  @NonNull
  public final ConstraintLayout searchBarLayout;

  @NonNull
  public final ImageView searchDictionary;

  @NonNull
  public final NewdictionaryitemBinding synonymsLayout;

  @NonNull
  public final TextView txtPartOfSpeech;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private ActivityDictionaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewdictionaryitemBinding definationLayout, @NonNull EditText edtInput,
      @NonNull NewdictionaryitemBinding exampleLayout, @NonNull ImageView imgMic,
      @NonNull ImageView imgSearch, @NonNull NativeAdSmallBinding includeAdSmall,
      @NonNull LayoutHeaderBinding includeHeader, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout recyclerDictionary, @NonNull ConstraintLayout searchBarLayout,
      @NonNull ImageView searchDictionary, @NonNull NewdictionaryitemBinding synonymsLayout,
      @NonNull TextView txtPartOfSpeech) {
    this.rootView = rootView;
    this.definationLayout = definationLayout;
    this.edtInput = edtInput;
    this.exampleLayout = exampleLayout;
    this.imgMic = imgMic;
    this.imgSearch = imgSearch;
    this.includeAdSmall = includeAdSmall;
    this.includeHeader = includeHeader;
    this.progressBar = progressBar;
    this.recyclerDictionary = recyclerDictionary;
    this.searchBarLayout = searchBarLayout;
    this.searchDictionary = searchDictionary;
    this.synonymsLayout = synonymsLayout;
    this.txtPartOfSpeech = txtPartOfSpeech;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is attached nowhere and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of the parent, and
    // bind needs that root. The parent still supplies layout params, and attaching is done by hand
    // just below.
    View root = inflater.inflate(R.layout.activity_dictionary, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, provided it contains every required id and its root
   * is a ConstraintLayout.
   */
  @NonNull
  public static ActivityDictionaryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.definationLayout;
      View definationLayout = ViewBindings.findChildViewById(rootView, id);
      if (definationLayout == null) {
        break missingId;
      }
      // The found include is wrapped in its own binding; the raw View is not kept.
      NewdictionaryitemBinding binding_definationLayout = NewdictionaryitemBinding.bind(definationLayout);

      id = R.id.edtInput;
      // The generic lookup result is cast to EditText here, so a view of another type under this
      // id throws ClassCastException rather than reaching the missing-id branch.
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      id = R.id.exampleLayout;
      View exampleLayout = ViewBindings.findChildViewById(rootView, id);
      if (exampleLayout == null) {
        break missingId;
      }
      NewdictionaryitemBinding binding_exampleLayout = NewdictionaryitemBinding.bind(exampleLayout);

      id = R.id.imgMic;
      ImageView imgMic = ViewBindings.findChildViewById(rootView, id);
      if (imgMic == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.includeAdSmall;
      View includeAdSmall = ViewBindings.findChildViewById(rootView, id);
      if (includeAdSmall == null) {
        break missingId;
      }
      NativeAdSmallBinding binding_includeAdSmall = NativeAdSmallBinding.bind(includeAdSmall);

      id = R.id.includeHeader;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_includeHeader = LayoutHeaderBinding.bind(includeHeader);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerDictionary;
      LinearLayout recyclerDictionary = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDictionary == null) {
        break missingId;
      }

      id = R.id.searchBarLayout;
      ConstraintLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.searchDictionary;
      ImageView searchDictionary = ViewBindings.findChildViewById(rootView, id);
      if (searchDictionary == null) {
        break missingId;
      }

      id = R.id.synonymsLayout;
      View synonymsLayout = ViewBindings.findChildViewById(rootView, id);
      if (synonymsLayout == null) {
        break missingId;
      }
      NewdictionaryitemBinding binding_synonymsLayout = NewdictionaryitemBinding.bind(synonymsLayout);

      id = R.id.txtPartOfSpeech;
      TextView txtPartOfSpeech = ViewBindings.findChildViewById(rootView, id);
      if (txtPartOfSpeech == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast requires the inflated root to be
      // a ConstraintLayout.
      return new ActivityDictionaryBinding((ConstraintLayout) rootView, binding_definationLayout,
          edtInput, binding_exampleLayout, imgMic, imgSearch, binding_includeAdSmall,
          binding_includeHeader, progressBar, recyclerDictionary, searchBarLayout, searchDictionary,
          binding_synonymsLayout, txtPartOfSpeech);
    }
    // Example: if imgMic is absent, id still equals R.id.imgMic, getResourceName gives a name
    // ending in ":id/imgMic", and the exception message reports that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
