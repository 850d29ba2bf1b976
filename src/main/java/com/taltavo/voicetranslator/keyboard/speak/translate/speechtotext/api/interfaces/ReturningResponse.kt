/*
 * Implemented by Dictionary's callers; it receives the parsed list, which may be null, or a
 * failure message.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.api.interfaces

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.DictionaryMainModel

interface ReturningResponse {

    fun onSuccess(response: List<DictionaryMainModel>?)

    fun onFail(message: String?)
}
