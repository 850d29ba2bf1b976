package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.api

import android.os.Handler
import android.os.Looper
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.api.interfaces.ApiInterface
import com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension.Constants
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Api {

    /**
     * Callers pass absolute URLs, so the base URL only satisfies Retrofit.
     */
    val instance: ApiInterface = Retrofit.Builder()
        .baseUrl(Constants.DictionaryUrl)
        .addConverterFactory(GsonConverterFactory.create())
        // Replies reach the screens on the main thread on every VM, not only on Dalvik.
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(ApiInterface::class.java)
}
