/*
 * Tests the gates in front of ads on the device song list screen under Robolectric, where no ad
 * ever fills. It checks that the native slot and banner container hide, that interstitial and
 * rewarded calls report failure, and that a download starts straight away. It also checks that the
 * interstitial interval, the rewarded cooldown and the click limit block requests. Each test
 * starts with ads allowed, a 3 click limit, a 300 second interstitial interval and a new
 * InterstitialAdLoader. The AdStatus and AdShowTimeStore singletons hold the click counts and show
 * times the gates read.
 */
package app.ads.ui

import android.content.ComponentName
import android.os.Looper
import android.view.View
import app.ads.AdSettingsRule
import app.ads.AdConfig
import app.ads.AdShowTimeStore
import app.ads.AdStatus
import app.ads.InterstitialAdLoader
import app.ads.NativeAdListener
import app.media.library.provider.Song
import app.settings.PlayerSettings
import com.dradatro.player.R
import com.dradatro.player.modules.service.downloadmanager.service.DownloadService
import com.dradatro.player.modules.service.exoplayer.media.MusicService
import com.dradatro.player.uimodule.displaydevicelist.DeviceSongListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AdGatesTest {
    @get:Rule val settings = AdSettingsRule()
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<DeviceSongListActivity>
    private val activity get() = controller.get()
    private val status = AdStatus.instance
    private val times = AdShowTimeStore.instance

    @Before
    fun start() {
        // With isRequiredDontShowAds false the screen uses the native slot.
        // appLovinProviderFallsThroughToo sets it true and gets the banner container instead.
        AdConfig.INSTANCE.apply { isRequiredDontShowAds = false; maxClickPerDay = 3; interInterAdSec = 300; rewardAdMinSec = 1 }
        // A new loader makes isLoading start false, so each test sees only the requests it causes.
        InterstitialAdLoader.instance = InterstitialAdLoader()
        // No music service in these tests: the view model's connection is refused
        shadowOf(app).declareComponentUnbindable(ComponentName(app, MusicService::class.java))
        // The activity is only created. Tests that need it resumed call start and resume
        // themselves.
        controller = Robolectric.buildActivity(DeviceSongListActivity::class.java).create()
    }

    // A live AppCompat activity would follow later night-mode changes of other tests
    @After
    fun stop() {
        controller.destroy()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun nativeSlotHidesOnNoFillAndBannerContainerAtOnce() {
        val binding = activity.mViewBinding
        assertEquals(View.VISIBLE, binding.nativeAd.visibility)
        assertEquals(View.GONE, binding.frameAds.visibility)
        // Before idling, the native slot is visible and the banner container gone. Once the
        // no-fill result is delivered, the slot and its spacer both hide.
        idle()
        assertEquals(View.GONE, binding.nativeAd.visibility)
        assertEquals(View.GONE, binding.spaceAds.visibility)
    }

    @Test
    fun appLovinProviderFallsThroughToo() {
        AdConfig.INSTANCE.isRequiredDontShowAds = true
        // The destroyed activity is replaced by a freshly built and resumed one, which starts with
        // the flag already set.
        controller.destroy()
        controller = Robolectric.buildActivity(DeviceSongListActivity::class.java).create().start().resume()
        val binding = activity.mViewBinding
        assertEquals(View.GONE, binding.nativeAd.visibility)
        assertEquals(View.VISIBLE, binding.frameAds.visibility)
        idle()
        assertEquals(View.GONE, binding.frameAds.visibility)
        var result: Boolean? = null
        // The callback runs before showInterstitial returns, with false since no ad is shown.
        activity.showInterstitial(activity) { result = it }
        assertEquals(false, result)
        var failed = 0
        // The first lambda is the reward path and fails the test if reached. The second counts
        // failures, and here one is counted before returning.
        activity.loadRewarded(activity, { throw AssertionError("no ad") }, { failed++ })
        assertEquals(1, failed)
    }

    @Test
    fun showInterstitialRequestsAnAdAndCallsBackFalse() {
        controller.start().resume()
        idle()
        val results = mutableListOf<Boolean>()
        activity.showInterstitial(activity) { results.add(it) }
        assertEquals(listOf(false), results)
        // The false answer comes at once while a load request stays open. Idling delivers its
        // no-fill and clears isLoading.
        assertTrue(InterstitialAdLoader.instance.isLoading)
        idle()
        assertFalse(InterstitialAdLoader.instance.isLoading)

        // Within the interval after a shown ad: false again, with no request; past it, a request
        times.saveInterAdTime(0)
        // With the time saved as 0, the gate answers false and sends no request. The later
        // argument 301 exceeds the 300 second interInterAdSec set in start, and that call does
        // send a request.
        activity.showInterstitial(activity) { results.add(it) }
        assertEquals(listOf(false, false), results)
        assertFalse(InterstitialAdLoader.instance.isLoading)
        times.saveInterAdTime(301)
        activity.showInterstitial(activity) { results.add(it) }
        assertTrue(InterstitialAdLoader.instance.isLoading)
    }

    @Test
    fun downloadStartsDirectlyWhenNoRewardedAdFills() {
        controller.start().resume()
        idle()
        val song = Song("m1", "Title", "Owner", "Artist", "https://example.org/m1", "", true, -1L, 2000L, -1, 0L, 4L, 0L, false)
        val before = PlayerSettings.INSTANCE.downloadCount
        activity.showDownloadDialog(song)
        // A loading dialog shows while the ad request is pending and closes once the no-fill is
        // delivered by idle.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        idle()
        assertFalse(loading.isShowing)
        // The download falls through to the service with action 1 and a one-item media list. A
        // start toast follows, and the stored download count rises by one.
        val started = shadowOf(app).nextStartedService
        assertEquals(DownloadService::class.java.name, started.component!!.className)
        assertEquals(1, started.getIntExtra("extra_action", 0))
        assertEquals(1, started.getParcelableArrayListExtra<android.os.Parcelable>("extra_media_info")!!.size)
        assertEquals(app.getString(R.string.toast_start_download), ShadowToast.getTextOfLatestToast())
        assertEquals(before + 1, PlayerSettings.INSTANCE.downloadCount)
    }

    @Test
    fun rewardedCooldownFailsAtOnceWithoutRequest() {
        var failed = 0
        activity.loadRewarded(activity, { throw AssertionError("no ad") }, { failed++ })
        // No failure is counted yet, because a real request is made and its no-fill only arrives
        // when the looper idles.
        assertEquals(0, failed)
        idle()
        assertEquals(1, failed)

        // Within a minute of a reward: failed at once, with no request; past it, a request again
        times.saveRewardAdTime()
        activity.loadRewarded(activity, { throw AssertionError("no ad") }, { failed++ })
        assertEquals(2, failed)
        // Backdating the reward time by 61 seconds puts it past the one-minute cooldown. The next
        // call requests again, so its failure waits for idle.
        times.preferences.edit().putLong(times.rewardAdTimeKey, System.currentTimeMillis() - 61_000L).commit()
        activity.loadRewarded(activity, { throw AssertionError("no ad") }, { failed++ })
        assertEquals(2, failed)
        idle()
        assertEquals(3, failed)
    }

    @Test
    fun clickLimitTurnsAdsOff() {
        idle()
        val binding = activity.mViewBinding
        val listener = NativeAdListener(binding.nativeAd, binding.spaceAds)
        // With maxClickPerDay at 3, two clicks stay under the limit and the third reaches it.
        repeat(2) { listener.onAdClicked() }
        assertFalse(status.isAdLimited())
        listener.onAdClicked()
        assertTrue(status.isAdLimited())

        // Limited: no interstitial, no rewarded ad
        var result: Boolean? = null
        activity.showInterstitial(activity) { result = it }
        assertEquals(false, result)
        assertFalse(InterstitialAdLoader.instance.isLoading)
        var failed = 0
        activity.loadRewarded(activity, { }, { failed++ })
        assertEquals(1, failed)

        // A click past the limit posts AdsOffEvent; the screen hides its slot
        binding.nativeAd.visibility = View.VISIBLE
        // The slot was made visible just before, so its hiding shows the effect of this fourth
        // click.
        listener.onAdClicked()
        assertEquals(View.GONE, binding.nativeAd.visibility)
    }

    @Test
    fun clickLimitEndsWithItsWindow() {
        status.setClickCount(5)
        // A count of 5 whose stamp lies 19 hours back no longer limits ads. The next click
        // restarts the count at 1.
        status.prefs.edit().putLong(status.clickTimeStampsKey, System.currentTimeMillis() - 19 * 3600_000L).commit()
        assertFalse(status.isAdLimited())
        NativeAdListener(activity.mViewBinding.nativeAd, null).onAdClicked()
        assertEquals(1, status.clickCount)
        assertFalse(status.isAdLimited())
    }
}
