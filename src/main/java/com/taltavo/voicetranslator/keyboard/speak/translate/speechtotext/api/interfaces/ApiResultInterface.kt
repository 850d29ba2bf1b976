/*
 * Lets Dictionary's Retrofit callback report back, with either the raw response or a failure
 * message.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.api.interfaces

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.DictionaryMainModel
import retrofit2.Response

interface ApiResultInterface {

    fun onSuccess(response: Response<List<DictionaryMainModel>>?)

    fun onFail(message: String?)

}
