/*
 * Holds a language string and a mutable flag marking whether it is selected.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model

data class TranslateModel(val languages: String, var isSelect:Boolean)
