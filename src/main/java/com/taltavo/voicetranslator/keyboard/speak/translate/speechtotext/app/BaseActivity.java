/*
 * Base for the app's screens. It hands out view models from Koin, each created on first use,
 * exposes the data store, and wraps the record-audio permission and keyboard hiding. The
 * conversation view model gets its text-to-speech set up with this activity the first time it is
 * fetched, so later calls return it already set up.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.app;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.DataStoreDb;
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.viewmodel.ConversationViewModel;
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.viewmodel.DocViewModel;

import org.koin.java.KoinJavaComponent;

/**
 * Base of the app's screens: shared view models, the data store and the microphone permission.
 */
public class BaseActivity extends AppCompatActivity {
  /**
   * Request code sent with the microphone permission request; the result comes back through
   * onRequestPermissionsResult carrying this value.
   */
  private static final int REQUEST_CODE_PERMISSION = 1212;

  protected final DataStoreDb mDataStoreDb = KoinJavaComponent.get(DataStoreDb.class);
  private ConversationViewModel conversationViewModel;
  private DocViewModel docViewModel;

  public ConversationViewModel getConversationViewModel() {
    // Created only on first access, so initializeTTS runs once per activity instance rather than
    // on every call.
    if (conversationViewModel == null) {
      conversationViewModel = KoinJavaComponent.get(ConversationViewModel.class);
      conversationViewModel.initializeTTS(this);
    }
    return conversationViewModel;
  }

  public DocViewModel getDocViewModel() {
    if (docViewModel == null) {
      docViewModel = KoinJavaComponent.get(DocViewModel.class);
    }
    return docViewModel;
  }

  public boolean checkPermission() {
    // True only when record-audio is granted right now; a denied or never-asked permission gives
    // false.
    return ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
        == PackageManager.PERMISSION_GRANTED;
  }

  public void requestPermission() {
    ActivityCompat.requestPermissions(this, new String[] {Manifest.permission.RECORD_AUDIO},
        REQUEST_CODE_PERMISSION);
  }

  public void hideKeyboard() {
    // Falls back to the decor view when nothing has focus, so the hide call always gets a view to
    // take a window token from.
    View view = getCurrentFocus() != null ? getCurrentFocus() : getWindow().getDecorView();
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }
}
