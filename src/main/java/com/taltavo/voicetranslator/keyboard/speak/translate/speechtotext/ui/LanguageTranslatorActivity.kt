/*
 * Hosts either the translator or the conversation screen in one container, chosen by the "frag"
 * string extra. onCreate reads that extra, adds the matching fragment only on a fresh start, and
 * shows the same string as the header title. The header back icon and the system back button both
 * go through onBackPressed, which reopens MainActivity when this activity is the only one in its
 * task.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.R
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.app.BaseActivity
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.databinding.ActivityLanguageTranslatorBinding
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.fragment.ConversationFragment
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.ui.fragment.TranslatorFragment

class LanguageTranslatorActivity : BaseActivity(), View.OnClickListener {

    private lateinit var binding: ActivityLanguageTranslatorBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =  ActivityLanguageTranslatorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null when the activity starts without extras or without a "frag" key; then no fragment
        // is loaded and the header title is set to null.
        val whichFragment = intent?.extras?.getString("frag")

        // This finish-only listener is replaced by the one set in initViews, which runs later in
        // this same onCreate.
        binding.includeHeader.imgBack.setOnClickListener {
            finish()
        }

        //intent data fragment; a restored activity keeps the fragment it had, with its saved state
        if (savedInstanceState == null) whichFragment?.let { loadFragment(it) }
        initViews(whichFragment)
    }

    private fun loadFragment(whichFragment: String) {
        // Any string other than the two known keys yields null, and loadFragment then leaves the
        // container unchanged.
        fun getFragment(): Fragment? = when (whichFragment) {
            "Translator" -> TranslatorFragment()
            "Conversation" -> ConversationFragment()
            else -> { null }
        }
        val fragment = getFragment()
        if (fragment != null){
            // replace swaps out whatever fragment the container held, so it ends with just this
            // one.
            supportFragmentManager.beginTransaction().replace(R.id.fragContainer, fragment).commit()
        }
    }

    private fun initViews(whichFragment: String?) {
        // The extra also serves as the title, so a "Conversation" launch shows "Conversation" in
        // the header.
        binding.includeHeader.txtTitle.text = whichFragment
        binding.includeHeader.imgBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgBack -> {
                // Sends the header icon through the same task-root check as the system back
                // button.
                onBackPressed()
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // With nothing beneath this activity in its task, back opens MainActivity in its place
        // instead of leaving the app.
        if (isTaskRoot){
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
    }

}
