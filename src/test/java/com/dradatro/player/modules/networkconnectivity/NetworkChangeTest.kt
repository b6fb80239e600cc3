/*
 * Checks what the main screen does when connectivity changes. The test registers itself on the
 * default EventBus and records every NetworkStatusMonitor event. change() reconfigures the
 * ConnectivityManager shadow and sends CONNECTIVITY_ACTION to the screen's receiver. A
 * remote-config file written before each change shows whether the receiver fetched the config
 * again, because version_code reaches AdConfig only on an online change.
 */
package com.dradatro.player.modules.networkconnectivity

import android.content.ComponentName
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import app.ads.AdConfig
import app.ads.AdSettingsRule
import app.network.NetworkStatus
import app.network.NetworkStatusMonitor
import com.dradatro.player.modules.service.exoplayer.media.MusicService
import com.dradatro.player.uimodule.uimain.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A connectivity change reaches the screen's receiver: it posts the network state and refetches remote config when online. */
@RunWith(RobolectricTestRunner::class)
class NetworkChangeTest {
    @get:Rule val settings = AdSettingsRule()
    @get:Rule val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val connectivity get() = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val posted = ArrayList<NetworkStatus>()

    /**
     * EventBus calls this for each posted NetworkStatusMonitor, in posting order, and the
     * assertion on posted relies on that order.
     */
    @Subscribe
    fun onNetwork(event: NetworkStatusMonitor) {
        posted.add(event.status)
    }

    @Before
    fun fresh() {
        AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.let { (it.get(null) as MutableCollection<*>).clear() }
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        // Registering here and unregistering in close() keeps this subscriber from receiving
        // events after its test ends.
        EventBus.getDefault().register(this)
    }

    @After
    fun close() {
        EventBus.getDefault().unregister(this)
        System.clearProperty("remoteconfig.file")
    }

    /**
     * A null transport means offline: the default network is inactive and there is no active
     * network info. Otherwise the active network gets capabilities with only that transport.
     * Either way, the broadcast is sent and the main looper idled, so the receiver has run before
     * this returns.
     */
    private fun change(transport: Int?) {
        if (transport == null) {
            shadowOf(connectivity).setDefaultNetworkActive(false)
            shadowOf(connectivity).setActiveNetworkInfo(null)
        } else {
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
                ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) })
        }
        app.sendBroadcast(android.content.Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun onlineChangesPostTheStateAndRefetchRemoteConfigOfflineOnlyPosts() {
        // The screen is set up first, so its receiver is registered before any broadcast.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        folder.newFile().let { it.writeText("version_code=7"); System.setProperty("remoteconfig.file", it.path) }
        change(NetworkCapabilities.TRANSPORT_CELLULAR)
        change(NetworkCapabilities.TRANSPORT_WIFI)
        assertEquals(7, AdConfig.INSTANCE.versionCode)

        folder.newFile().let { it.writeText("version_code=8"); System.setProperty("remoteconfig.file", it.path) }
        // Going offline after writing version 8 posts the status but leaves versionCode at 7,
        // which shows no fetch happened.
        change(null)
        assertEquals(listOf(NetworkStatus.NETWORK_STATUS_MOBILE, NetworkStatus.NETWORK_STATUS_WIFI, NetworkStatus.NETWORK_STATUS_NOT_CONNECTED), posted)
        assertEquals(7, AdConfig.INSTANCE.versionCode)
        main.pause().stop().destroy()
    }
}
