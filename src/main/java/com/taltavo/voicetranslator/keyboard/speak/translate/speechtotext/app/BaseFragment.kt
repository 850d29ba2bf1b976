/*
 * Base for fragments that share the Koin conversation view model, a prebuilt options menu with
 * four items and a keyboard hider. onCreate builds the menu and sets up text-to-speech with the
 * host activity, so both are ready before any view is created.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.app

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.PowerMenuItem
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.viewmodel.ConversationViewModel
import org.koin.android.ext.android.inject

open class BaseFragment : Fragment() {
    val conversationViewModel: ConversationViewModel by inject()

    // A chat item's options, in the positions ConversationFragment handles.
    var powerMenu: PowerMenu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list order sets the item positions: 0 is Copy, 1 Share, 2 Read aloud and 3 Delete.
        powerMenu = PowerMenu.Builder(requireContext())
            .addItemList(listOf("Copy", "Share", "Read aloud", "Delete").map { PowerMenuItem(it) })
            .build()
        // Runs on each creation of each fragment that extends this class, with the host activity
        // as the context.
        conversationViewModel.initializeTTS(requireActivity())
    }

    fun hideKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // view is null before the fragment's view exists and after it is destroyed, and the token
        // passed is then null too.
        imm.hideSoftInputFromWindow(view?.windowToken, 0)
    }
}
