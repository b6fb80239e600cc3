/*
 * Broadcast receiver that works out the active network's kind, maps it to a NetworkStatus and,
 * only for connectivity-change broadcasts, posts it on the default EventBus. When the device
 * reports being online, it also requests a remote ad config fetch. Network detection uses
 * NetworkCapabilities on API 23 and above, and the older NetworkInfo type on earlier versions.
 * Both paths produce the same numeric code before it is mapped to a status.
 */
package com.dradatro.player.modules.networkconnectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import app.ads.AdConfig
import app.network.NetworkStatus
import app.network.NetworkStatusMonitor
import app.util.isOnline
import org.greenrobot.eventbus.EventBus

class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        if (context == null) {
            return
        }
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager
        // 0 = not connected, 1 = wifi, 2 = mobile, 3 = ethernet
        var networkType = 0
        if (Build.VERSION.SDK_INT >= 23) {
            val activeNetwork = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                if (networkCapabilities != null) {
                    // Transports 1, 0 and 3 are the platform's WiFi, cellular and Ethernet
                    // constants. WiFi is tested first, so a network with both WiFi and cellular
                    // counts as WiFi.
                    if (networkCapabilities.hasTransport(1)) {
                        networkType = 1
                    } else if (networkCapabilities.hasTransport(0)) {
                        networkType = 2
                    } else if (networkCapabilities.hasTransport(3)) {
                        networkType = 3
                    }
                }
            }
        } else {
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null) {
                val type = activeNetworkInfo.type
                // Legacy types 0, 1 and 9 are TYPE_MOBILE, TYPE_WIFI and TYPE_ETHERNET, mapped to
                // the same codes as the capabilities path.
                if (type == 0) {
                    networkType = 2
                } else if (type == 1) {
                    networkType = 1
                } else if (type == 9) {
                    networkType = 3
                }
            }
        }
        var status = NetworkStatus.NETWORK_STATUS_NOT_CONNECTED
        if (networkType == 1) {
            status = NetworkStatus.NETWORK_STATUS_WIFI
        } else if (networkType == 2) {
            status = NetworkStatus.NETWORK_STATUS_MOBILE
        } else if (networkType == 3) {
            // Ethernet is reported as NETWORK_STATUS_WIFI, so subscribers cannot tell it apart
            // from WiFi.
            status = NetworkStatus.NETWORK_STATUS_WIFI
        }
        // Debug log message and caller frame; not written anywhere.
        val message = "Network change $status"
        val caller = Throwable().stackTrace[1]
        // Detection runs for every intent, but only this action leads to an event or a config
        // fetch.
        if (intent.action == "android.net.conn.CONNECTIVITY_CHANGE") {
            EventBus.getDefault().post(NetworkStatusMonitor(status))
            if (context.isOnline()) {
                AdConfig.INSTANCE.fetchRemoteConfig(null)
            }
        }
    }
}
