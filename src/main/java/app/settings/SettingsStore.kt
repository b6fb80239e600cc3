/*
 * Keeps app settings in a private SharedPreferences file and reads or writes them by key. The
 * accessor is picked from the requested Class: each primitive type uses its own typed getter or
 * putter, and any other type is saved as a JSON string through the application's Gson and parsed
 * back on read. A single lazily created instance is shared by all callers. Doubles are stored as
 * Float, so they lose precision on a round trip.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import com.dradatro.player.SinoApplication

class SettingsStore private constructor() {

    companion object{
        private var instance: SettingsStore? = null

        /**
         * The instance is built on the first call, and every later call returns that same object.
         */
        fun getInstance():SettingsStore {
            if (instance == null) {
                instance = SettingsStore()
            }
            return instance!!
        }
    }

    private val prefs:SharedPreferences

    init {
        // SinoApplication.instance must already be set before the first getInstance call, or the
        // !! throws here.
        prefs = SinoApplication.instance!!.getSharedPreferences("Music", Context.MODE_PRIVATE)
    }

    @Suppress("UNCHECKED_CAST")
    fun<T> getValue(key:String, valueType:Class<T>):T? {
        var v:Any? = null
        try {
            if (valueType == String::class.java) {
                v = prefs.getString(key, "") as String?
            } else if (valueType == Boolean::class.java) {
                v = prefs.getBoolean(key, false)
            } else if (valueType == Float::class.java) {
                v = prefs.getFloat(key, 0f)
            } else if (valueType == Double::class.java) {
                // putValue saves a Double as a Float, so it is read with getFloat and widened. For
                // example, 0.1 comes back as 0.10000000149011612.
                v = prefs.getFloat(key, 0f).toDouble()
            } else if (valueType == Int::class.java) {
                v = prefs.getInt(key, 0)
            } else if (valueType == Long::class.java) {
                v = prefs.getLong(key, 0L)
            } else {
                // A missing key leaves v null rather than handing Gson an empty string.
                if (prefs.getString(key, null) != null) {
                    v = SinoApplication.instance!!.gson.fromJson(
                        prefs.getString(key, ""),
                        valueType
                    )
                }
            }
        } catch (e:Exception) {
            e.message
            val caller = Throwable().stackTrace[1]
            return null
        }
        return v as T?
    }

    @Suppress("UNCHECKED_CAST")
    fun<T> getValueOr(key:String, valueType:Class<T>, defaultValue:T?):T? {
        var v:Any? = defaultValue
        try {
            if (valueType == String::class.java) {
                v = prefs.getString(key, defaultValue as String) as T
            } else if (valueType == Boolean::class.java) {
                v = prefs.getBoolean(key, defaultValue as Boolean) as T
            } else if (valueType == Float::class.java) {
                v = prefs.getFloat(key, defaultValue as Float) as T
            } else if (valueType == Double::class.java) {
                v = prefs.getFloat(key, defaultValue as Float).toDouble() as T
            } else if (valueType == Int::class.java) {
                v = prefs.getInt(key, defaultValue as Int) as T
            } else if (valueType == Long::class.java) {
                v = prefs.getLong(key, defaultValue as Long) as T
            } else {
                var sv = prefs.getString(key, "")
                // A missing or blank string keeps defaultValue instead of parsing.
                if ((sv != null) && sv.isNotBlank()) {
                    v = SinoApplication.instance!!.gson.fromJson(
                        prefs.getString(key, ""),
                        valueType
                    )
                }
            }
        } catch (e:Exception) {
            e.message
            val caller = Throwable().stackTrace[1]
            return defaultValue
        }
        return v as T?
    }

    /**
     * Dispatches on the runtime type of value. A null value removes the key. apply() updates the
     * in-memory map at once and writes to disk asynchronously.
     */
    fun<T> putValue(key:String, value:T?) {
        val editor = prefs.edit()
        when (value) {
            is String -> editor.putString(key, value as String)
            is Boolean -> editor.putBoolean(key, value as Boolean)
            is Float -> editor.putFloat(key, value as Float)
            is Double -> editor.putFloat(key, (value as Double).toFloat())
            is Int -> editor.putInt(key, value as Int)
            is Long -> editor.putLong(key, value as Long)
            null -> editor.remove(key)
            else -> editor.putString(key, SinoApplication.instance!!.gson.toJson(value))
        }
        editor.apply()
    }
}
