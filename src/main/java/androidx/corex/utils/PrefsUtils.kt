package androidx.corex.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.Keep

/**
 * The app's one SharedPreferences file; BaseApplication hands it the application context at start.
 */
@Keep
object PrefsUtils {
    /**
     * Set by initialize. Any get or put before that throws UninitializedPropertyAccessException.
     */
    private lateinit var preferences: SharedPreferences

    @JvmStatic
    fun initialize(context: Context) {
        preferences = context.applicationContext.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
    }

    /**
     * The elvis turns a platform null into the default, so the result is never null.
     */
    @JvmStatic
    fun getString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    /**
     * apply() writes to disk in the background. The new value is readable in this process at once.
     */
    @JvmStatic
    fun putString(key: String, value: String) = preferences.edit().putString(key, value).apply()

    @JvmStatic
    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    /**
     * The value is stored as an int, so reading the same key with getLong throws
     * ClassCastException.
     */
    @JvmStatic
    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()
}
