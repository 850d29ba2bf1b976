/*
 * Typed access to the views of the main screen layout, built once per inflation. inflate creates
 * the activity_main hierarchy, attaches it only when asked and hands the root to bind. bind finds
 * each required view by id in field order, then builds the binding through the private
 * constructor. The included small native-ad slot gets its own nested binding, so its views are
 * reached through includeAdSmall. If any of the nine ids is absent, bind throws instead of
 * returning a binding with null fields.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The inflated layout root; it is kept private and returned through getRoot, the view to put on
   * screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnOption;

  @NonNull
  public final TextView btnRate;

  @NonNull
  public final ImageView imgConversationBtn;

  @NonNull
  public final ImageView imgDocTranslator;

  @NonNull
  public final ImageView imgKeyboardSetting;

  @NonNull
  public final ImageView imgLanguageTranslator;

  @NonNull
  public final ImageView imgVoiceDictionary;

  /**
   * Wraps the included small native-ad layout, so the ad's own views are reached as fields of this
   * nested binding.
   */
  @NonNull
  public final NativeAdSmallBinding includeAdSmall;

  @NonNull
  public final LinearLayout layoutOlderMain;

  /**
   * Private, so an instance only ever comes from bind, after every lookup has succeeded.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnOption,
      @NonNull TextView btnRate, @NonNull ImageView imgConversationBtn,
      @NonNull ImageView imgDocTranslator, @NonNull ImageView imgKeyboardSetting,
      @NonNull ImageView imgLanguageTranslator, @NonNull ImageView imgVoiceDictionary,
      @NonNull NativeAdSmallBinding includeAdSmall, @NonNull LinearLayout layoutOlderMain) {
    this.rootView = rootView;
    this.btnOption = btnOption;
    this.btnRate = btnRate;
    this.imgConversationBtn = imgConversationBtn;
    this.imgDocTranslator = imgDocTranslator;
    this.imgKeyboardSetting = imgKeyboardSetting;
    this.imgLanguageTranslator = imgLanguageTranslator;
    this.imgVoiceDictionary = imgVoiceDictionary;
    this.includeAdSmall = includeAdSmall;
    this.layoutOlderMain = layoutOlderMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: there is no parent, so nothing is attached and no parent layout params
    // are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; when attaching is asked for, it is done by the explicit addView
    // below, so bind gets the layout's own root either way.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a true flag with a null parent fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found breaks out with its id still in id, and the exception names it.
    missingId: {
      id = R.id.btnOption;
      ImageView btnOption = ViewBindings.findChildViewById(rootView, id);
      if (btnOption == null) {
        break missingId;
      }

      id = R.id.btnRate;
      TextView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.imgConversationBtn;
      ImageView imgConversationBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgConversationBtn == null) {
        break missingId;
      }

      id = R.id.imgDocTranslator;
      ImageView imgDocTranslator = ViewBindings.findChildViewById(rootView, id);
      if (imgDocTranslator == null) {
        break missingId;
      }

      id = R.id.imgKeyboardSetting;
      ImageView imgKeyboardSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgKeyboardSetting == null) {
        break missingId;
      }

      id = R.id.imgLanguageTranslator;
      ImageView imgLanguageTranslator = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguageTranslator == null) {
        break missingId;
      }

      id = R.id.imgVoiceDictionary;
      ImageView imgVoiceDictionary = ViewBindings.findChildViewById(rootView, id);
      if (imgVoiceDictionary == null) {
        break missingId;
      }

      id = R.id.includeAdSmall;
      // An include is fetched as a plain View and then wrapped, because the nested binding class,
      // not this one, knows the included views.
      View includeAdSmall = ViewBindings.findChildViewById(rootView, id);
      if (includeAdSmall == null) {
        break missingId;
      }
      NativeAdSmallBinding binding_includeAdSmall = NativeAdSmallBinding.bind(includeAdSmall);

      id = R.id.layoutOlderMain;
      LinearLayout layoutOlderMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutOlderMain == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, btnOption, btnRate,
          imgConversationBtn, imgDocTranslator, imgKeyboardSetting, imgLanguageTranslator,
          imgVoiceDictionary, binding_includeAdSmall, layoutOlderMain);
    }
    // getResourceName gives the full package:type/name form of the missing id, so the message says
    // which view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
