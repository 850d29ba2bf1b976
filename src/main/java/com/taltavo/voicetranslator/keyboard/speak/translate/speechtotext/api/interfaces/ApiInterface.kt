/*
 * A Retrofit endpoint that sends a GET to the full URL the caller passes and parses the reply as a
 * list of DictionaryMainModel.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.api.interfaces

import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.model.DictionaryMainModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

interface ApiInterface {

    @GET
    fun fetching(@Url url: String): Call<List<DictionaryMainModel>>?

}
