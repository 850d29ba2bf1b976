/*
 * Binds the item_dictionary_language layout, a ConstraintLayout root holding a CardView, an
 * ImageView and a TextView, into one object with a field per view. inflate creates the layout and
 * hands the root to bind. bind checks cardLanguage, imgLanguage and txtLanguage in that order and
 * throws a NullPointerException naming the first that is absent, so a returned binding never holds
 * null views.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class ItemDictionaryLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardLanguage;

  @NonNull
  public final ImageView imgLanguage;

  @NonNull
  public final TextView txtLanguage;

  /**
   * Private, so bind is the only source of instances and therefore of the non-null fields.
   */
  private ItemDictionaryLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardLanguage, @NonNull ImageView imgLanguage,
      @NonNull TextView txtLanguage) {
    this.rootView = rootView;
    this.cardLanguage = cardLanguage;
    this.imgLanguage = imgLanguage;
    this.txtLanguage = txtLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictionaryLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictionaryLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the item root itself; when attachToParent
    // is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dictionary_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictionaryLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so when a check fails and control jumps past the return,
    // the message below reports exactly that view.
    missingId: {
      id = R.id.cardLanguage;
      CardView cardLanguage = ViewBindings.findChildViewById(rootView, id);
      if (cardLanguage == null) {
        break missingId;
      }

      id = R.id.imgLanguage;
      ImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.txtLanguage;
      TextView txtLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtLanguage == null) {
        break missingId;
      }

      return new ItemDictionaryLanguageBinding((ConstraintLayout) rootView, cardLanguage,
          imgLanguage, txtLanguage);
    }
    // Example: with the card present but imgLanguage missing, the second check breaks out,
    // txtLanguage is never searched, and the message names imgLanguage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
