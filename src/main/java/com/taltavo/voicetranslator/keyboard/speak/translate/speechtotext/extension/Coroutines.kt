/*
 * Runs work on the IO dispatcher and passes its nullable result to callback on Main; cancelling
 * the returned Job cancels both.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.extension

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

object Coroutines {

    fun <T : Any> ioThenMain(work: suspend (() -> T?), callback: ((T?) -> Unit)): Job =
        CoroutineScope(Dispatchers.Main).launch {
            val data = async(Dispatchers.IO) {
                return@async work()
            }

            // If work threw, await rethrows here and callback is skipped.
            callback(data.await())
        }
}
