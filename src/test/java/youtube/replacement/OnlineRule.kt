package youtube.replacement

import android.os.Looper
import app.ads.AdSettingsRule
import app.media.service.MusicServiceConnection
import app.music.YouTubeConfig
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import org.robolectric.Shadows.shadowOf

/**
 * The online setting of the tests: fresh settings and AdConfig (AdSettingsRule), the remote-config stand-in's file with
 * the online switch on (stubs/remote-config.properties, read when the app fetches its remote config), the replacement
 * server on this machine with AppConfig pointed at it, and YouTubeConfig's once-per-process statics and the static
 * MusicServiceConnection cleared.
 */
class OnlineRule : TestRule {
    private val online = object : ExternalResource() {
        override fun before() {
            System.setProperty("remoteconfig.file", "stubs/remote-config.properties")
            ReplacementServer.start()
            YouTubeConfig.clientVersion = null
            YouTubeConfig.apiKey = null
            MusicServiceConnection.instance = null
        }

        override fun after() {
            System.clearProperty("remoteconfig.file")
            YouTubeConfig.clientVersion = null
            YouTubeConfig.apiKey = null
            // It would keep this test's application and service
            MusicServiceConnection.instance = null
        }
    }

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(AdSettingsRule()).around(online).apply(base, description)

    companion object {
        /** Idles the main looper (the app's clock runs real time too) until [what] holds, 15 s at most. */
        fun await(what: () -> Boolean) {
            val end = System.currentTimeMillis() + 15000
            while (!what()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
                Thread.sleep(5)
            }
        }
    }
}
