/*
 * Gson binds one dictionary definition from JSON into these fields; any field whose key is missing
 * stays null.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Definitions : Serializable {

    @SerializedName("definition")
    @Expose
    var definition: String? = null

    /**
     * The JSON key "example" fills the field named examples, and it holds a single string rather
     * than a list.
     */
    @SerializedName("example")
    @Expose
    var examples: String? = null

    @SerializedName("synonyms")
    @Expose
    var synonyms: List<String>? = null

    @SerializedName("antonyms")
    @Expose
    var antonyms: List<String>? = null

    override fun toString(): String {
        return "Definitions(definition=$definition, examples=$examples, synonyms=$synonyms, antonyms=$antonyms)"
    }

}
