/*
 * Screen that turns spoken or typed text in one language into text and speech in another. onCreate
 * builds the views, loads the language list, restores the saved spinner positions and attaches
 * listeners. inputLangCode and outputLangCode are shared state written by the spinner listeners
 * and swapLangs and read by the recognizer prompt, translateText and speakText. Speech comes back
 * through onActivityResult into the source field. The translate button runs translateText, whose
 * Translation callback hands the result to setupTranslatedText on the UI thread. Text watchers and
 * setupTranslatedText swap the ad area between a large native ad with no result and a banner while
 * a result shows.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.speakAndTranslate;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ExFuncKt;
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R;
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.AdaptiveAds;
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.NativeAds;
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.tts.Translation;
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.AppExtsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class SpeakAndTranslate extends AppCompatActivity implements Utility.ResponseListener, TextToSpeech.OnInitListener, View.OnClickListener {
    ImageView SpeakButton;

    /**
     * Source text sent with the last translation request; translateText compares the trimmed field
     * against it to skip repeats.
     */
    private String currentString = "";
    /**
     * Starts empty, so the first translation can never match the repeat check; set when a result
     * is shown and when the destination spinner changes.
     */
    private String previousOutputCode = "";
    private Utility utility;
    private Spinner spinnerSource, spinnerDest;
    private List<Languages> languagesList;
    private List<String> languages;
    private String inputLangCode;
    private String outputLangCode;
    private AppCompatEditText editTextSource, editTextDest;
    private TextToSpeech tts;
    /**
     * Request code that onActivityResult matches to recognise the speech recognizer's reply.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    private final Handler handler = new Handler(Looper.myLooper());
    Translation translation;
    private AdView adView;
    private int adCount = 0;
    private FrameLayout bannerAd;
    private FrameLayout frameLayout;
    private ConstraintLayout largeNative;
    ImageView btn_speak_translate_dest, btn_copy_translate_dest, btn_share_translate_dest,
            btn_delete_translate_dest;
    ImageView btn_speak_translate, btn_copy_translate, btn_translate;
    private String content;
    public static int counter = 0;

    static {
        // Runs once when the class loads, before any instance exists, so AppCompat's
        // vector-from-resources support is on before this activity's layouts are inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speak_translate);
        translation = new Translation(this);
        // Order matters: initViews creates the spinners and fields, initDataMembers builds utility
        // and the language lists that setupAdapters needs, and spinner listeners are attached only
        // after the initial setSelection calls.
        initViews();
        initDataMembers();
        setupAdapters();
        setupSpinnerListeners();
        showAdaptiveAds();
        bannerAd  = findViewById(R.id.banner_adview);
        // frameLayout and largeNative are assigned only here; the text watchers below and
        // setupTranslatedText depend on them being set.
        frameLayout  = findViewById(R.id.frameLayout);
        largeNative = findViewById(R.id.largeNative);
        new NativeAds().largeAd(this,largeNative,getResources().getString(R.string.native_id_speak));
        editTextSource.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("StringLength", editable.length()+"");
                // The source becomes empty when the user deletes it or when the source spinner
                // listener clears it. Then the result area is hidden, the native ad replaces a
                // visible banner and the keyboard closes.
                if (editable.length() == 0) {
                    frameLayout.setVisibility(View.GONE);
                    if (bannerAd.getVisibility() == View.VISIBLE) {
                        bannerAd.setVisibility(View.GONE);
                        largeNative.setVisibility(View.VISIBLE);
                    }
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editTextSource.getWindowToken(), 0);
                }
            }
        });
        editTextDest.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.d("StringLength", editable.length()+"");
                // Besides the user and the delete button, setupTranslatedText, onSuccess and both
                // spinner listeners empty this field with setText(null), so this branch also runs
                // briefly right before each new result is appended.
                if (editable.length() == 0) {
                    frameLayout.setVisibility(View.GONE);
                    if (bannerAd.getVisibility() == View.VISIBLE) {
                        bannerAd.setVisibility(View.GONE);
                        largeNative.setVisibility(View.VISIBLE);
                    }
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(editTextSource.getWindowToken(), 0);
                }
            }
        });

}


    @Override
    public void onBackPressed() {

        super.onBackPressed();

    }

    @Override
    protected void onDestroy() {
        // Frees the TTS engine created in initViews and the banner built in showAdaptiveAds.
        if (tts != null)
            tts.shutdown();
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Only stops speech that is still playing; the engine itself stays alive until onDestroy.
        super.onPause();
        if (tts != null && tts.isSpeaking())
            tts.stop();


    }

    /**
     * Creates the TTS engine with this activity as its OnInitListener and routes most buttons to
     * onClick. The speak button gets its own listener, and back goes straight to onBackPressed.
     */
    private void initViews() {
        tts = new TextToSpeech(this, this);
        spinnerSource = findViewById(R.id.spinner_source);
        spinnerDest = findViewById(R.id.spinner_dest);
        btn_translate = findViewById(R.id.btn_translate);
        btn_translate.setOnClickListener(this);
        ImageView swapLangs = findViewById(R.id.languageswap);
        swapLangs.setOnClickListener(this);

        editTextSource = findViewById(R.id.edit_text_source);
        editTextDest = findViewById(R.id.edit_text_dest);
        SpeakButton = findViewById(R.id.SpeakButton);




        btn_speak_translate_dest = findViewById(R.id.btn_speak_translate_dest);
        btn_copy_translate_dest = findViewById(R.id.btn_copy_translate_dest);
        btn_share_translate_dest = findViewById(R.id.btn_share_translate_dest);
        btn_delete_translate_dest = findViewById(R.id.btn_delete_translate_dest);
        btn_speak_translate_dest.setOnClickListener(this);
        btn_copy_translate_dest.setOnClickListener(this);
        btn_share_translate_dest.setOnClickListener(this);
        btn_delete_translate_dest.setOnClickListener(this);



        btn_speak_translate = findViewById(R.id.btn_speak_translate);
        btn_copy_translate = findViewById(R.id.btn_copy_translate);
        btn_speak_translate.setOnClickListener(this);
        btn_copy_translate.setOnClickListener(this);
        findViewById(R.id.buttonBack).setOnClickListener(view -> onBackPressed());
        SpeakButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a network only a toast is shown and no recognizer is started.
                if (AppExtsKt.isNetworkAvailable(SpeakAndTranslate.this)) {

                    promptSpeechInput();
                } else {
                    showToast("no internet connection");
                }

            }
        });






    }

    /**
     * Showing google speech input dialog
     */
    public void promptSpeechInput() {
        // Asks the system recognizer for free-form speech in the current source language; the
        // reply arrives in onActivityResult under REQ_CODE_SPEECH_INPUT.
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, inputLangCode);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT,
                getString(R.string.speech_prompt));
        // startActivityForResult throws when no app handles ACTION_RECOGNIZE_SPEECH, and that case
        // becomes a toast instead of a crash.
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (Exception e) {
            showToast(getString(R.string.speech_not_supported));
        }
    }

    /**
     * Receiving speech input
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // A cancelled dialog or missing data leaves the source text untouched.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    try {


                        // The best match is appended after a space: a field holding "hello" plus
                        // spoken "world" gives "hello world", while an empty field gives " world".
                        content = editTextSource.getText().toString() + " " + result.get(0);
                        String text = result.get(0);
                        // Set as plain text, so line breaks and angle brackets stay as typed.
                        editTextSource.setText(content);

                        // Puts the cursor at the end so typing continues after the recognized
                        // words.
                        editTextSource.setSelection(editTextSource.getText().length());
                        // Only the newly recognized phrase is read back, in the source language,
                        // not the whole field.
                        speakText(inputLangCode, text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

        }
    }

    private void initDataMembers() {

        // Static counter, reset to 0 each time this activity initialises.
        counter = 0;
        utility = new Utility(this, this);
        LanguagesHelper languagesHelper = new LanguagesHelper(this);
        languagesList = languagesHelper.getAndParseLanguages();
        languages = ExFuncKt.getStringsArray(languagesList);
        // The same index is used for both the labels list and languagesList, so the code relies on
        // both having one order. With no saved position, the index of "English" among the labels
        // is the default.
        inputLangCode = languagesList.get(utility.getPref(Utility.SOURCE_PREF, languages.indexOf("English"))).getCode();
        outputLangCode = languagesList.get(utility.getPref(Utility.DEST_PREF, languages.indexOf("English"))).getCode();
    }

    private void setupAdapters() {
        // Both spinners share one adapter over the display names. Their start positions come from
        // the same saved indexes used for the codes in initDataMembers, so spinners and codes
        // agree at launch.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this, R.layout.stt_spinner_item, languages);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerSource.setAdapter(spinnerArrayAdapter);
        spinnerDest.setAdapter(spinnerArrayAdapter);


        spinnerSource.setSelection(utility.getPref(Utility.SOURCE_PREF, languages.indexOf("English")));
        spinnerDest.setSelection(utility.getPref(Utility.DEST_PREF, languages.indexOf("English")));
    }

    private void setupSpinnerListeners() {
        spinnerSource.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Picking a source language updates the code and clears both fields, which
                // triggers the empty-text watchers. It also saves the position for the next
                // launch.
                inputLangCode = languagesList.get(i).getCode();
                editTextSource.setText(null);
                editTextDest.setText(null);
                utility.putPref(Utility.SOURCE_PREF, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinnerDest.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Keeps the code that was active before this pick. Since the destination field is
                // also cleared, the next translateText call will not be skipped.
                previousOutputCode = outputLangCode;
                outputLangCode = languagesList.get(i).getCode();
                editTextDest.setText(null);
                utility.putPref(Utility.DEST_PREF, i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    public void swapLangs() {
        // Swaps spinner positions and codes together. When a position changes, that spinner's
        // listener also sets the same code again, clears text and saves the new index.
        int sourceLang = spinnerSource.getSelectedItemPosition();
        int destLang = spinnerDest.getSelectedItemPosition();
        spinnerSource.setSelection(destLang);
        spinnerDest.setSelection(sourceLang);
        String temp = inputLangCode;
        inputLangCode = outputLangCode;
        outputLangCode = temp;
    }

    private void setFlags(String code, ImageView imageView) {
        try {
            // Looks up a drawable named after the lowercased code, e.g. code "EN" looks up
            // drawable/en; getIdentifier returns 0 when none exists.
            int resId = getResources().getIdentifier(getPackageName() + ":drawable/" + code.toLowerCase(),
                    null, null);
            imageView.setImageResource(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onInit(int status) {
    }






    /**
     * Handles the same button ids as onClick, but empty fields are ignored silently instead of
     * toasted; any other id throws IllegalStateException.
     */
    public void onTap(View view) {
        switch (view.getId()) {
            case R.id.btn_translate:
                translateText();
                break;
            case R.id.btn_share_translate_dest:
                if (!TextUtils.isEmpty(editTextDest.getText().toString())) {
                    shareText(editTextDest.getText().toString());
                }
                break;

            case R.id.btn_copy_translate:
                if (!TextUtils.isEmpty(editTextSource.getText().toString())) {
                    copyText(editTextSource.getText().toString());
                }
                break;
            case R.id.btn_copy_translate_dest:
                if (!TextUtils.isEmpty(Objects.requireNonNull(editTextDest.getText()).toString())) {
                    copyText(editTextDest.getText().toString());
                }
                break;
            case R.id.btn_speak_translate:
                if (!TextUtils.isEmpty(Objects.requireNonNull(editTextSource.getText()).toString())) {
                    speakText(inputLangCode, editTextSource.getText().toString());
                }
                break;
            case R.id.btn_speak_translate_dest:
                if (!TextUtils.isEmpty(Objects.requireNonNull(editTextDest.getText()).toString())) {
                    speakText(outputLangCode, editTextDest.getText().toString());
                }
                break;
            case R.id.btn_delete_translate_dest:
                editTextDest.setText(null);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    private void translateText() {
        if (TextUtils.isEmpty(editTextSource.getText()))
            return;
        // Skip if the same text was already translated into the same language
        if (!(editTextSource.getText().toString().trim().equals(currentString) && previousOutputCode.equals(outputLangCode) && !TextUtils.isEmpty(Objects.requireNonNull(editTextDest.getText()).toString()))) {
            // Translation proceeds unless the trimmed source equals currentString, the destination
            // code is unchanged and a result is shown. currentString stores the untrimmed text, so
            // "hi " stored and "hi" compared do not match and translate again.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(editTextSource.getWindowToken(), 0);

            currentString = editTextSource.getText().toString();
            // Arguments go as text, destination code, source code. The completion callback is
            // registered after the request is started, and setupTranslatedText posts its work to
            // the UI thread.
            translation.runTranslation(currentString, outputLangCode, inputLangCode);
            translation.setTranslationComplete((stringBuilder, spannedString) -> {

                setupTranslatedText(stringBuilder);

            });

        }
    }

    private void setupTranslatedText(String translatedText) {
        // An empty result leaves the screen as it was.
        if (!translatedText.isEmpty()) {
            runOnUiThread(() -> {
                // If speech is still playing, speakText only stops it, so this result is then not
                // read aloud.
                speakText(outputLangCode, translatedText);
                // setText(null) fires the destination watcher, which hides the result area and
                // restores the native ad. The lines after append the text and switch back to the
                // banner.
                editTextDest.setText(null);
                editTextDest.append(translatedText);
                frameLayout.setVisibility(View.VISIBLE);
                if (largeNative.getVisibility()== View.VISIBLE){
                    bannerAd.setVisibility(View.VISIBLE);
                    largeNative.setVisibility(View.GONE);
                }
                // Set only when a result is actually displayed, so translateText's repeat check
                // compares against the shown language.
                previousOutputCode = outputLangCode;
            });

        }
    }

    public void speakText(String code, String outString) {
        if (tts == null) {
            // Rebuilds the engine when none exists, such as before initViews has run.
            tts = new TextToSpeech(this, this);
        }
        // The code is parsed as a language tag, e.g. "fr" gives a French locale, before speaking.
        tts.setLanguage(Locale.forLanguageTag(code));
        // Works as a toggle: a call while speaking only stops playback and drops outString, and
        // otherwise the text is queued with QUEUE_ADD.
        if (tts.isSpeaking())
            tts.stop();
        else tts.speak(outString, TextToSpeech.QUEUE_ADD, null, null);
    }

    @Override
    public void onSuccess(String content) {
        // Fills the destination like setupTranslatedText does, but without speaking or changing
        // the ads; any exception becomes a "No Response" toast.
        try {
            editTextDest.setText(null);
            editTextDest.append(content);
            previousOutputCode = outputLangCode;
        } catch (Exception e) {
            showToast("No Response");
        }
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onClick(View v) {

        // Dispatches every button registered with this listener in initViews. Empty fields get a
        // toast instead of the action, and an unknown id throws IllegalStateException.
        switch (v.getId()) {
            case R.id.btn_share_translate_dest:
                if (!TextUtils.isEmpty(editTextDest.getText().toString())) {
                    shareText(editTextDest.getText().toString());
                } else {
                    showToast("Cannot ic_share_btn empty text");
                }
                break;

            case R.id.btn_copy_translate:
                if (!TextUtils.isEmpty(editTextSource.getText().toString())) {
                    copyText(editTextSource.getText().toString());
                } else {
                    showToast("Cannot copy empty text");
                }
                break;
            case R.id.btn_copy_translate_dest:
                if (!TextUtils.isEmpty(editTextDest.getText().toString())) {
                    copyText(editTextDest.getText().toString());
                } else {
                    showToast("Cannot copy empty text");
                }
                break;
            case R.id.btn_speak_translate:
                if (!TextUtils.isEmpty(Objects.requireNonNull(editTextSource.getText()).toString())) {
                    speakText(inputLangCode, editTextSource.getText().toString());
                } else {
                    showToast("Cannot speak empty text");
                }
                break;
            case R.id.btn_speak_translate_dest:
                if (!TextUtils.isEmpty(Objects.requireNonNull(editTextDest.getText()).toString())) {
                    speakText(outputLangCode, editTextDest.getText().toString());
                } else {
                    showToast("Cannot speak empty text");
                }
                break;
            case R.id.btn_delete_translate_dest:
                if (!TextUtils.isEmpty(Objects.requireNonNull(editTextDest.getText()).toString())) {
                    editTextDest.setText(null);
                } else {
                    showToast("No text found");
                }
                break;
            case R.id.languageswap:
                swapLangs();
                break;
            case R.id.btn_translate:
                // Empty source is reported here with a toast; translateText itself would return
                // silently.
                if (TextUtils.isEmpty(Objects.requireNonNull(editTextSource.getText()).toString())) {
                    showToast("Cannot translate empty text");
                } else {
                    translateText();
                }
                break;

            default:
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }


    public void showToast(String message) {
        // Concatenating with "" turns a null message into the text "null" instead of passing null
        // on.
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    protected void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Replaces the current clipboard contents with a plain-text clip labelled "Copied Text".
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(SpeakAndTranslate.this, "Text copied", Toast.LENGTH_SHORT).show();

    }

    protected void shareText(String text) {
        // Whitespace-only text counts as empty here, unlike the TextUtils.isEmpty checks in
        // onClick, so "   " lands in this branch.
        if (text.trim().equals("")) {
            showToast("no text found");
        } else {
            try {
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
                sharingIntent.setType("text/plain");
                // The chooser lets the user pick the receiving app; any failure to start it is
                // only logged.
                startActivity(Intent.createChooser(sharingIntent, "Share text to.."));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }


    private void showAdaptiveAds() {
        AdaptiveAds adaptiveAds = new AdaptiveAds(this);
        bannerAd = findViewById(R.id.banner_adview);
        adView = new AdView(this);
        // Ad unit id and size must both be set before loadAd, the order used here. adView is kept
        // so onDestroy can destroy it.
        adView.setAdUnitId(getString(R.string.admob_banner_id));

        bannerAd.addView(adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.setAdSize(adaptiveAds.getAdSize());
        adView.loadAd(request);

    }
}
