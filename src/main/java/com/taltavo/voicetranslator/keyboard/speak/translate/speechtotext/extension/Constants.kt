/*
 * Holds fixed key strings and mutable app-wide settings in a companion object, so every caller
 * shares one copy of each var. Assigned values live only in memory and return to these initial
 * values in a new process.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension

class Constants {

    companion object {
        /**
         * Because these are const, their strings are inlined into callers at compile time, so a
         * changed value reaches only code recompiled against it.
         */
        const val SELECTED_THEME = "SelectedTheme"
        const val SELECTED_BACKGROUND = "SelectedBackground"
        const val ConvertedText = "ConvertedText"
        const val lastInputLanguageChat = "lastInputLanguageChat"
        const val lastOutputLanguageChat = "lastOutputLanguageChat"
        const val ActivityAddress = "ActivityAddress"
        const val RateUs = "RateUs"
        var lastInputLanguagePosition = 0
        var lastOutputLanguagePosition = 0
        var adCounterIndex = 0
        var DictionaryUrl = "https://api.dictionaryapi.dev/api/v2/entries/"
        var TranslateUrl = "https://libretranslate.com/"
        const val DictionaryInputLanguage = "DictionaryInputLanguage"
        const val DictionaryOutputLanguage = "DictionaryOutputLanguage"
        const val DictionaryWord = "DictionaryWord"

        var adCounterDictionary = 1
        var adCounterTranslate = 1
        var adCounterConversation = 1
        var adCounterLanguageTrans = 1
        var adCounterDocTrans = 1


        // globally required
        var pitch: Float = 1f
        var speed: Float = 0.7f
        /**
         * The language codes have defaults while the matching names start empty, so a name stays
         * blank until something assigns it.
         */
        var inputLanguageCode: String = "en"
        var inputLanguageName: String = ""
        var outputLanguageName: String = ""
        var outputLanguageCode: String = "ar"
    }
}
