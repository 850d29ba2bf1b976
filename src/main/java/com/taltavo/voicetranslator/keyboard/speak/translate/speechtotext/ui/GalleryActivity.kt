/*
 * Lets the user pick an image from the system picker, preview it, and apply it as the keyboard
 * background. importImage starts the picker, onActivityResult keeps the returned uri, swaps the
 * visible buttons and hands the uri to setBackgroundImage for a Glide preview.
 * setImageToKeyboardBg then copies the picked file into the app's external files directory and
 * records its path and the custom-theme flag in Preferences. The uri field is the only state
 * shared between the pick and the apply steps.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.app.BaseActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.ActivityGalleryBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.DataStoreDb
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.FileExternalPath

import hindi.chat.keyboard.ime.core.Preferences

import org.koin.android.ext.android.inject

class GalleryActivity : BaseActivity() {

    private lateinit var binding: ActivityGalleryBinding
    /**
     * Stays null until a pick returns data; a later pick without data keeps the earlier uri.
     */
    private var uri: Uri? = null

    private val mDataStore: DataStoreDb by inject()


    private fun getPref(): Preferences = Preferences.default()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.includeHeader.txtTitle.text = "Gallery"
        binding.btnImport.setOnClickListener {
            importImage()
        }

        binding.changeEvent.setOnClickListener {
            importImage()
        }

        binding.applyEvent.setOnClickListener {
            setImageToKeyboardBg()
        }

        binding.includeHeader.imgBack.setOnClickListener {
            finish()
        }

    }

    private fun setImageToKeyboardBg() {
        // Both keys are written with -1 before the uri is checked, so they change even when no
        // image was picked.
        mDataStore.saveInt("SelectedBackground", -1)
        mDataStore.saveInt("SelectedTheme", -1)

        // Without a uri there is no file name, and the block below leaves the preferences
        // untouched.
        val importedImageFileName = if (uri != null) {
            FileExternalPath.getFileNameByUri(this, uri!!)
        } else {
            null
        }

        if (importedImageFileName != null) {
            val externalFilePath: String? = uri?.let {
                FileExternalPath.copyUriToExternalFilesDir(this, it, importedImageFileName)
            }

            // The flag is set even when the copy returns null; photoTheme then keeps whatever path
            // it held before.
            getPref().myApplicationPrefs.customTheme = true
            if (externalFilePath != null) {
                getPref().myApplicationPrefs.photoTheme = externalFilePath
            }
        }


        // Shown and followed by finish on every path, whether or not anything was stored.
        Toast.makeText(this, "Background Applied", Toast.LENGTH_SHORT).show()
        finish()
    }

    // 101 is the request code of the image picker, checked in onActivityResult
    private fun importImage() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, 101)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or another request code falls through, so the layout and the uri stay
        // as they were.
        if (resultCode == RESULT_OK && requestCode == 101) {
            // After the first successful pick, the import button is hidden and the change and
            // apply buttons are shown.
            binding.btnImport.visibility = View.GONE
            binding.changeEvent.visibility = View.VISIBLE
            binding.applyEvent.visibility = View.VISIBLE
            if (data?.data != null) {
                uri = data.data
            }
            // The preview loads the string form of the returned uri, not the uri field.
            setBackgroundImage(data?.data.toString())
        }
    }

    private fun setBackgroundImage(data: String) {
        // Decodes to a Bitmap through a CustomTarget, so the image view is filled by hand once the
        // load finishes.
        Glide.with(this)
            .asBitmap()
            .load(data)
            .into(object : CustomTarget<Bitmap?>() {
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    // Wrapping with resources gives the drawable the screen density for its size.
                    val drawable = BitmapDrawable(resources, bitmap)
                    binding.mImage.setImageDrawable(drawable)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back finishes this screen; with nothing beneath it in its task, it also opens
        // KeyboardActivity.
        if (isTaskRoot) startActivity(Intent(this, KeyboardActivity::class.java))
    }
}
