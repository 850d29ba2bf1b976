/*
 * Reports whether the device has a usable network, asking ConnectivityManager in the way its
 * Android version supports.
 */
package com.taltavo.voicetranslator.keyboard.speak.translate.speechtotext.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

fun Context.isNetworkAvailable(): Boolean {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    // From API 23 the active network's transports decide: Wi-Fi, cellular, Ethernet or Bluetooth
    // count as connected, and any other transport gives false.
    return if (Build.VERSION.SDK_INT >= 23) {
        val network = connectivityManager.activeNetwork
        val result = if (network != null) {
            // Null capabilities make every check below false, so the result is false.
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            when {
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true -> true
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) == true -> true
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true -> true
                capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) == true -> true
                else -> false
            }
        } else {
            false
        }
        result
    } else {
        // Below API 23 the older NetworkInfo is asked, and no active network gives false.
        val networkInfo = connectivityManager.activeNetworkInfo
        networkInfo != null && networkInfo.isConnected
    }
}
