/*
 * Looks up a word over the network and hands the result to a caller's ReturningResponse. A call
 * builds the lookup URL, queues a Retrofit request, and stores the listener. The Retrofit callback
 * then reports back to this object's onSuccess or onFail, which unwrap the result and forward it
 * to that stored listener.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.api

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.api.interfaces.ApiResultInterface
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.api.interfaces.ReturningResponse
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.Constants
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.DictionaryMainModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object Dictionary: ApiResultInterface {

    /**
     * Shared by every lookup, since this is a singleton; a newer call replaces the listener, so
     * results from earlier requests still in flight go to the newest caller.
     */
    private lateinit var returningResponse: ReturningResponse

    fun response(lang: String? = "en", word: String, returningResponse: ReturningResponse) {
        // The language and word are joined as path segments after the base URL; for example "en"
        // and "apple" give DictionaryUrl + "en/apple".
        Api.instance.fetching(Constants.DictionaryUrl + "$lang/$word")?.also {
            it.enqueue(response(this))
        }
        this.returningResponse = returningResponse
    }

    override fun onSuccess(response: Response<List<DictionaryMainModel>>?) {
        returningResponse.onSuccess(response?.body())
    }

    override fun onFail(message: String?) {
        returningResponse.onFail(message)
    }

    /**
     * Maps Retrofit outcomes onto the given result interface.
     */
    private fun response(result: ApiResultInterface): Callback<List<DictionaryMainModel>> {
        return object : Callback<List<DictionaryMainModel>> {
            override fun onResponse(
                call: Call<List<DictionaryMainModel>>,
                response: Response<List<DictionaryMainModel>>
            ) {
                if (response.isSuccessful) {
                    result.onSuccess(response)
                } else {
                    // Every non-2xx status, such as a 404 for an unknown word, gives this fixed
                    // message.
                    result.onFail("No Word Found")
                }
            }

            override fun onFailure(call: Call<List<DictionaryMainModel>>, t: Throwable) {
                // Network or parsing failures; the message may be null.
                result.onFail(t.message)
            }

        }
    }
}
