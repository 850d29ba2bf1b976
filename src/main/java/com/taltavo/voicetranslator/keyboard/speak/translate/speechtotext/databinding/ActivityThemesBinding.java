/*
 * Typed access to the themes screen: the included header, wrapped in its own LayoutHeaderBinding,
 * and the recycler view. bind looks up and binds the header include first, then finds the
 * recycler, and throws naming the first missing id. inflate creates activity_themes and attaches
 * it only when asked. Unlike the other screens in this group, its layout has no native-ad include.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class ActivityThemesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutHeaderBinding includeHeader;

  /**
   * Only the view is exposed here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView themesRecycler;

  private ActivityThemesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHeaderBinding includeHeader, @NonNull RecyclerView themesRecycler) {
    this.rootView = rootView;
    this.includeHeader = includeHeader;
    this.themesRecycler = themesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, when given, only supplies layout params until the
    // addView below.
    View root = inflater.inflate(R.layout.activity_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThemesBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id still in id, and the exception names it.
    missingId: {
      id = R.id.includeHeader;
      // The header is checked first, so a layout missing both views reports the header's id.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_includeHeader = LayoutHeaderBinding.bind(includeHeader);

      id = R.id.themesRecycler;
      RecyclerView themesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (themesRecycler == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivityThemesBinding((ConstraintLayout) rootView, binding_includeHeader,
          themesRecycler);
    }
    // id still holds the id that failed, and getResourceName gives its full package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
