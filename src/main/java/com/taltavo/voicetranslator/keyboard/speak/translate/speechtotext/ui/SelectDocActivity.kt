/*
 * Lets the user pick a document through the system content picker and, once a file comes back,
 * hands it to docViewModel.copyFile while a progress dialog is shown, then opens
 * DocTranslatorActivity with the callback's result as the "ConvertedText" extra. onCreate inflates
 * the layout, shows a small native ad only when online and wires the two click targets. A tap on
 * the select image sets OpenApp.openAdStop and launches the picker through requestDoc, whose
 * result callback clears that flag again just before starting the translator.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.EnumAdType
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.OpenApp
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ads.loadNativeAd
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.app.BaseActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.ActivitySelectDocBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.dialog.ProgressDialog
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beGone
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.beVisible
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.isInternetConnected

class SelectDocActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivitySelectDocBinding
    /**
     * Registered as a property initializer so it happens during construction, before the activity
     * reaches STARTED, which the Activity Result API requires; registering later, for example in
     * onClick, would throw.
     */
    private val requestDoc: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK is handled; a cancelled picker returns here without showing the
            // dialog.
            if (it.resultCode == RESULT_OK) {
                val progressDialog = ProgressDialog(this)
                progressDialog.show()
                // The picked file's Uri is at data.data; the dialog is dismissed inside the copy
                // callback, not here, so it stays up for the whole copy.
                it.data?.data?.let { uri ->
                    docViewModel.copyFile(this, uri) {
                        progressDialog.dismiss()
                        // open the translator with the text extracted from the document
                        val intent = Intent(this, DocTranslatorActivity::class.java)
                        OpenApp.openAdStop = false
                        Log.e("text_data", "text_data $it")
                        // Here it is the copyFile callback's argument, not the activity result;
                        // toString turns it into the String extra that DocTranslatorActivity
                        // receives.
                        intent.putExtra("ConvertedText", it.toString())
                        startActivity(intent)
                    }
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectDocBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // With no connection the ad container is hidden instead of being left as an empty slot.
        if (isInternetConnected(this)) {
            binding.includeAdSmall.root.beVisible()
            loadNativeAd(
                this,
                binding.includeAdSmall.root,
                binding.includeAdSmall.adFrameSmall,
                R.layout.custom_ad_small,
                EnumAdType.Small,
                getString(R.string.admob_native_id_doc_select)
            )
        } else {
            binding.includeAdSmall.root.beGone()
        }
        initViews()
    }

    private fun initViews() {
        binding.includeHeader.txtTitle.text = getString(R.string.doc_translator)
        binding.includeHeader.imgBack.setOnClickListener(this)
        binding.imgSelectFile.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v is nullable, so a null view matches no branch and the click is ignored.
        when (v?.id) {
            R.id.imgBack -> {
                onBackPressed()
            }

            R.id.imgSelectFile -> {
                selectDocFile()
            }
        }
    }

    private fun selectDocFile() {
        OpenApp.openAdStop = true
        Intent().apply {
            action = Intent.ACTION_GET_CONTENT
            type = "application/*"
            putExtra(
                Intent.EXTRA_MIME_TYPES,
                docViewModel.getAllFileMime()
            )
            requestDoc.launch(this)
        }
    }
}
