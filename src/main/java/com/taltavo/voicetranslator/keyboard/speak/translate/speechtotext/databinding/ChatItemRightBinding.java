/*
 * Gives typed access to the views of the chat_item_right layout, whose root is a ConstraintLayout.
 * Both inflate overloads build the view tree and pass it to bind. bind finds each child by id once
 * and keeps it in a final field, so callers never search for these views again. Every binding that
 * bind returns has all five fields set; if the layout lacks any of the ids, bind throws instead of
 * returning.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class ChatItemRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgInputFlag;

  @NonNull
  public final ImageView imgOptions;

  @NonNull
  public final ImageView imgOutputFlag;

  @NonNull
  public final TextView txtInput;

  @NonNull
  public final TextView txtOutput;

  private ChatItemRightBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgInputFlag,
      @NonNull ImageView imgOptions, @NonNull ImageView imgOutputFlag, @NonNull TextView txtInput,
      @NonNull TextView txtOutput) {
    this.rootView = rootView;
    this.imgInputFlag = imgInputFlag;
    this.imgOptions = imgOptions;
    this.imgOutputFlag = imgOutputFlag;
    this.txtInput = txtInput;
    this.txtOutput = txtOutput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemRightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent turn the layout's width and height
    // into layout params, while the add itself stays under this method's control.
    View root = inflater.inflate(R.layout.chat_item_right, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemRightBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id still in id, and the exception names it.
    missingId: {
      id = R.id.imgInputFlag;
      ImageView imgInputFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgInputFlag == null) {
        break missingId;
      }

      id = R.id.imgOptions;
      ImageView imgOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgOptions == null) {
        break missingId;
      }

      id = R.id.imgOutputFlag;
      ImageView imgOutputFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgOutputFlag == null) {
        break missingId;
      }

      id = R.id.txtInput;
      TextView txtInput = ViewBindings.findChildViewById(rootView, id);
      if (txtInput == null) {
        break missingId;
      }

      id = R.id.txtOutput;
      TextView txtOutput = ViewBindings.findChildViewById(rootView, id);
      if (txtOutput == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ChatItemRightBinding((ConstraintLayout) rootView, imgInputFlag, imgOptions,
          imgOutputFlag, txtInput, txtOutput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
