/*
 * Binds the fragment_conversation layout: a ConstraintLayout root holding two ImageButtons, four
 * ImageViews, three nested ConstraintLayouts, two Spinners, a RecyclerView and an included small
 * native ad. Both inflate overloads inflate the layout and pass its root to bind. bind finds the
 * thirteen children by id in field order, wraps the included ad view in a NativeAdSmallBinding,
 * and then calls the private constructor. It stops at the first child it cannot find and throws
 * with that child's resource name.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class FragmentConversationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton fabInputLang;

  @NonNull
  public final ImageButton fabOutputLang;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imgSwap;

  /**
   * Held as a nested binding, not a View, so the included ad layout's own views are reached
   * through it.
   */
  @NonNull
  public final NativeAdSmallBinding includeAdSmall;

  @NonNull
  public final ConstraintLayout layoutLeft;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final ImageView noConversation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout spinnerLayout;

  @NonNull
  public final Spinner spnLeft;

  @NonNull
  public final Spinner spnRight;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, and none of these
   * fields can be null.
   */
  private FragmentConversationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton fabInputLang, @NonNull ImageButton fabOutputLang,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4, @NonNull ImageView imgSwap,
      @NonNull NativeAdSmallBinding includeAdSmall, @NonNull ConstraintLayout layoutLeft,
      @NonNull ConstraintLayout layoutRight, @NonNull ImageView noConversation,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout spinnerLayout,
      @NonNull Spinner spnLeft, @NonNull Spinner spnRight) {
    this.rootView = rootView;
    this.fabInputLang = fabInputLang;
    this.fabOutputLang = fabOutputLang;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imgSwap = imgSwap;
    this.includeAdSmall = includeAdSmall;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.noConversation = noConversation;
    this.recyclerView = recyclerView;
    this.spinnerLayout = spinnerLayout;
    this.spnLeft = spnLeft;
    this.spnRight = spnRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that parent only supplies layout params. The addView
    // below does the attaching, and it throws a NullPointerException when attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.fragment_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.fabInputLang;
      ImageButton fabInputLang = ViewBindings.findChildViewById(rootView, id);
      if (fabInputLang == null) {
        break missingId;
      }

      id = R.id.fabOutputLang;
      ImageButton fabOutputLang = ViewBindings.findChildViewById(rootView, id);
      if (fabOutputLang == null) {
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

      id = R.id.imgSwap;
      ImageView imgSwap = ViewBindings.findChildViewById(rootView, id);
      if (imgSwap == null) {
        break missingId;
      }

      id = R.id.includeAdSmall;
      View includeAdSmall = ViewBindings.findChildViewById(rootView, id);
      if (includeAdSmall == null) {
        break missingId;
      }
      // The included ad root goes through the nested bind before layoutLeft is looked up, so
      // anything that bind throws comes ahead of a missing later child.
      NativeAdSmallBinding binding_includeAdSmall = NativeAdSmallBinding.bind(includeAdSmall);

      id = R.id.layoutLeft;
      // The generic lookup returns whatever view holds this id, and the assignment casts it. A
      // view of another class under R.id.layoutLeft would throw ClassCastException here rather
      // than break to the missing-view message.
      ConstraintLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      ConstraintLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.noConversation;
      ImageView noConversation = ViewBindings.findChildViewById(rootView, id);
      if (noConversation == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.spinnerLayout;
      ConstraintLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.spnLeft;
      Spinner spnLeft = ViewBindings.findChildViewById(rootView, id);
      if (spnLeft == null) {
        break missingId;
      }

      id = R.id.spnRight;
      Spinner spnRight = ViewBindings.findChildViewById(rootView, id);
      if (spnRight == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout. The arguments follow the constructor order
      // exactly, and swapping two same-typed views such as spnLeft and spnRight would compile but
      // bind each to the wrong field.
      return new FragmentConversationBinding((ConstraintLayout) rootView, fabInputLang,
          fabOutputLang, imageView3, imageView4, imgSwap, binding_includeAdSmall, layoutLeft,
          layoutRight, noConversation, recyclerView, spinnerLayout, spnLeft, spnRight);
    }
    // Reached only by a break. For example, if imgSwap is absent, fabInputLang through imageView4
    // were found, id was set to R.id.imgSwap, and that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
