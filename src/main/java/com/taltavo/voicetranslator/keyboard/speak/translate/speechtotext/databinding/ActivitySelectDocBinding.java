/*
 * Typed access to the document-selection screen's views: the file-picker image and two included
 * layouts, the small native-ad slot and the header, each wrapped in its own nested binding.
 * inflate builds activity_select_doc and passes the root to bind. bind checks the three ids in
 * order and throws, naming the first missing one, rather than return a partial binding.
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

public final class ActivitySelectDocBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSelectFile;

  @NonNull
  public final NativeAdSmallBinding includeAdSmall;

  /**
   * Nested binding for the included header layout; the themes screen uses the same binding class
   * for its header.
   */
  @NonNull
  public final LayoutHeaderBinding includeHeader;

  private ActivitySelectDocBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSelectFile, @NonNull NativeAdSmallBinding includeAdSmall,
      @NonNull LayoutHeaderBinding includeHeader) {
    this.rootView = rootView;
    this.imgSelectFile = imgSelectFile;
    this.includeAdSmall = includeAdSmall;
    this.includeHeader = includeHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching even when a parent is given; the parent then only supplies layout
    // params until the addView below.
    View root = inflater.inflate(R.layout.activity_select_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDocBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id still in id, and the exception names it.
    missingId: {
      id = R.id.imgSelectFile;
      ImageView imgSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectFile == null) {
        break missingId;
      }

      id = R.id.includeAdSmall;
      // Fetched as a plain View and wrapped in NativeAdSmallBinding, since the nested class is the
      // one that knows the ad's own views.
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

      // Reached only when all three lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivitySelectDocBinding((ConstraintLayout) rootView, imgSelectFile,
          binding_includeAdSmall, binding_includeHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
