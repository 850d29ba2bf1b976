/*
 * Top level of a Gson-parsed dictionary entry: a word and its origin, then meanings. Each Meanings
 * in turn holds a part of speech and its Definitions. Because every class in the tree is
 * Serializable, the whole result can travel in a Bundle.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class DictionaryMainModel : Serializable {

    @SerializedName("word")
    @Expose
    var word: String? = null

    @SerializedName("origin")
    @Expose
    var origin: String? = null

    @SerializedName("meanings")
    @Expose
    var meanings: List<Meanings>? = null

    override fun toString(): String {
        return "DictionaryMainModel(word=$word, origin=$origin, meanings=$meanings)"
    }

}
