/*
 * Holds one chat entry with its text, its input and output language codes and flags, and a
 * viewType, and can be passed between components as a Parcelable.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatMessages(
    var message: String = "",
    var inputMessage: String = "",
    var inputCode: String = "",
    var outputCode: String = "",
    var inputFlag: String = "",
    var outputFlag: String = "",
    var viewType: Int = 0
) : Parcelable {
    /**
     * Declared outside the constructor, so id is left out of the parcel, equals, hashCode and
     * copy. A copy read back from a parcel starts with id 0.
     */
    @IgnoredOnParcel
    var id: Int = 0

    override fun toString(): String {
        return "ChatMessages(id='$id',message='$message', inputMessage='$inputMessage', inputCode='$inputCode', outputCode='$outputCode',inputFlag='$inputFlag', outputFlag='$outputFlag', viewType=$viewType)"
    }

}
