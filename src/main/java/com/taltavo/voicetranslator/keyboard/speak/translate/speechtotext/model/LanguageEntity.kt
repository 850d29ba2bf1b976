package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model

/**
 * One entry of the raw languages file, filled by Gson.
 */
data class LanguageEntity(val name: String = "", val code: String = "")
