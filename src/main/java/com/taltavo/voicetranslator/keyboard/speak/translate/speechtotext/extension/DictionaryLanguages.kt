/*
 * Builds the fixed list of dictionary languages lazily: the getter fills the backing list on the
 * first read while it is empty. Every later read returns that same list, typed as a read-only
 * List.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.DictionaryLanguageModel

object DictionaryLanguages {

    private val languageItems: MutableList<DictionaryLanguageModel> = ArrayList<DictionaryLanguageModel>()

    val languageList: List<DictionaryLanguageModel>
        get() {
            // initList adds twelve entries, so after the first read this branch is skipped.
            if (languageItems.isEmpty()) {
                initList()

            }
            return languageItems
        }

    /**
     * Each entry is a display name, two codes and 0. English (UK) uses en_GB for both codes, and
     * Portuguese pairs pt-BR with pt-PT.
     */
    private fun initList() {
        languageItems.add(DictionaryLanguageModel("English (UK)","en_GB", "en_GB", 0))
        languageItems.add(DictionaryLanguageModel("Hindi", "hi", "hi-IN", 0))
        languageItems.add(DictionaryLanguageModel("Spanish", "es", "es-ES", 0))
        languageItems.add(DictionaryLanguageModel("French", "fr", "fr-FR", 0))
        languageItems.add(DictionaryLanguageModel("Japanese", "ja", "ja-JP", 0))
        languageItems.add(DictionaryLanguageModel("Russian", "ru", "ru-RU", 0))
        languageItems.add(DictionaryLanguageModel("German", "de", "de-DE", 0))
        languageItems.add(DictionaryLanguageModel("Italian", "it", "it-IT", 0))
        languageItems.add(DictionaryLanguageModel("Korean", "ko", "ko-KR", 0))
        languageItems.add(DictionaryLanguageModel("Portuguese", "pt-BR", "pt-PT", 0))
        languageItems.add(DictionaryLanguageModel("Arabic", "ar", "ar-SA", 0))
        languageItems.add(DictionaryLanguageModel("Turkish", "tr", "tr-TR", 0))
    }
}
