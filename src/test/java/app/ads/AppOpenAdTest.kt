package app.ads

import android.os.Looper
import com.dradatro.player.uimodule.uigrantpermission.GrantPermissionActivity
import com.dradatro.player.uimodule.uisplash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppOpenAdTest {
    @get:Rule val settings = AdSettingsRule()

    @Test
    fun splashGoesOnWhenNoAppOpenAdFills() {
        AdConfig.INSTANCE.isRequiredDontShowAds = false
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        // The theme seeding runs on the IO dispatcher before the splash picks its way
        val end = System.currentTimeMillis() + 10_000
        while (!splash.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(splash.isFinishing)
        assertEquals(GrantPermissionActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // A live AppCompat activity would follow later night-mode changes of other tests
        controller.destroy()
    }
}
