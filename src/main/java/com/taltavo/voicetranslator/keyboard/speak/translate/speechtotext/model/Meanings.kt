/*
 * Groups the definitions for one part of speech inside a DictionaryMainModel.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Meanings : Serializable {

    @SerializedName("partOfSpeech")
    @Expose
    var partOfSpeech: String? = null

    /**
     * The JSON key "definitions" fills definitionList, which stays null rather than empty when the
     * key is absent.
     */
    @SerializedName("definitions")
    @Expose
    var definitionList: List<Definitions>? = null

    override fun toString(): String {
        return "Meanings(partOfSpeech=$partOfSpeech, definitionList=$definitionList)"
    }
}
