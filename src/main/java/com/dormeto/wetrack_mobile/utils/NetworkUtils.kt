/*
 * Checks connectivity, either through the application context's connectivity service or by probing
 * a host.
 */
package com.dormeto.wetrack_mobile.utils

import android.content.Context
import android.net.ConnectivityManager
import java.net.InetAddress
import java.net.URL

object NetworkUtils {
    /** Whether the device has a connected network. */
    fun isInternetConnected(): Boolean {
        val connectivityManager = App.applicationContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the chain yields null, which == true turns into false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /** Whether the host of [url] answers; blocks, so it is called off the main thread. */
    fun pingUrl(url: String): Boolean = try {
        // The name lookup and the 2000 ms reachability probe both block. A malformed URL or an
        // unknown host lands in the catch and yields false.
        InetAddress.getByName(URL(url).host).isReachable(2000)
    } catch (e: Exception) {
        false
    }
}
