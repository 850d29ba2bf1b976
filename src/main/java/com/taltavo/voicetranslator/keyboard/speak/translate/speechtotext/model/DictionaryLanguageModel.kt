/*
 * Describes a selectable dictionary language; isSelected is kept outside equals and copy.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model

data class DictionaryLanguageModel(
    val languageName: String,
    val languageCode: String,
    val fullCode: String,
    val flagImage: Int
){
    var isSelected: Boolean = false
}
