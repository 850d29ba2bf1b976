/*
 * Wraps the activity_gallery layout, exposing three buttons, an image, a card and an included
 * header as typed fields. Both inflate overloads delegate to bind, which looks up the six required
 * ids in a fixed order, binds the header include to its own binding, and constructs the instance
 * only when all are found. A missing id ends the lookup and throws a NullPointerException naming
 * it.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camel-cased from the ids: apply_event becomes applyEvent and change_event
   * becomes changeEvent.
   */
  @NonNull
  public final MaterialButton applyEvent;

  @NonNull
  public final MaterialButton btnImport;

  @NonNull
  public final MaterialButton changeEvent;

  @NonNull
  public final LayoutHeaderBinding includeHeader;

  @NonNull
  public final ImageView mImage;

  @NonNull
  public final MaterialCardView materialCardView2;

  private ActivityGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton applyEvent, @NonNull MaterialButton btnImport,
      @NonNull MaterialButton changeEvent, @NonNull LayoutHeaderBinding includeHeader,
      @NonNull ImageView mImage, @NonNull MaterialCardView materialCardView2) {
    this.rootView = rootView;
    this.applyEvent = applyEvent;
    this.btnImport = btnImport;
    this.changeEvent = changeEvent;
    this.includeHeader = includeHeader;
    this.mImage = mImage;
    this.materialCardView2 = materialCardView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the call returns the layout root, then attaches manually when asked; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the failure message can name it after a break.
    int id;
    missingId: {
      id = R.id.apply_event;
      MaterialButton applyEvent = ViewBindings.findChildViewById(rootView, id);
      if (applyEvent == null) {
        break missingId;
      }

      id = R.id.btnImport;
      MaterialButton btnImport = ViewBindings.findChildViewById(rootView, id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.change_event;
      MaterialButton changeEvent = ViewBindings.findChildViewById(rootView, id);
      if (changeEvent == null) {
        break missingId;
      }

      id = R.id.includeHeader;
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // Only the header's binding is kept; the include view itself is not stored.
      LayoutHeaderBinding binding_includeHeader = LayoutHeaderBinding.bind(includeHeader);

      id = R.id.mImage;
      ImageView mImage = ViewBindings.findChildViewById(rootView, id);
      if (mImage == null) {
        break missingId;
      }

      id = R.id.materialCardView2;
      MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView2 == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; the root cast requires a ConstraintLayout root.
      return new ActivityGalleryBinding((ConstraintLayout) rootView, applyEvent, btnImport,
          changeEvent, binding_includeHeader, mImage, materialCardView2);
    }
    // Example: without mImage, id stays R.id.mImage, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
