/*
 * Declares the Koin bindings that AppClass loads at startup.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.app

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.mvvm.themes.ThemesRepo
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.mvvm.themes.ThemesViewModel
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils.DataStoreDb
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.viewmodel.ConversationViewModel
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.viewmodel.DocViewModel
import org.koin.dsl.module

object AppModule {
    val getModule = module {
        // Factory bindings create a new view model on each injection.
        factory { ConversationViewModel() }
        factory { DocViewModel() }
        // Here get() asks Koin for the value that ThemesRepo's constructor needs.
        factory { ThemesViewModel(ThemesRepo(get())) }
        // A single binding gives one DataStoreDb that is shared by every injection.
        single { DataStoreDb(get()) }
    }
}
