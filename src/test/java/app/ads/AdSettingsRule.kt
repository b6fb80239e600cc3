package app.ads

import app.settings.SettingsStore
import org.junit.rules.ExternalResource
import java.lang.reflect.Modifier

/**
 * Gives each test fresh settings (the store would keep the previous test's application) and puts
 * back the values of AdConfig.INSTANCE afterwards, so that other tests see the defaults.
 */
class AdSettingsRule : ExternalResource() {
    private val config = AdConfig.INSTANCE
    private var saved: List<Pair<java.lang.reflect.Field, Any?>> = emptyList()

    private fun resetStore() =
        SettingsStore::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    override fun before() {
        resetStore()
        saved = AdConfig::class.java.declaredFields
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isFinal(it.modifiers) }
            .map { it to it.get(config) }
        // The test changes a copy of the schedule; after() puts back the one saved
        config.showHours = AdConfig.HourSchedule(ArrayList(config.showHours.hours))
    }

    override fun after() {
        saved.forEach { (field, value) -> field.set(config, value) }
        resetStore()
    }
}
