package kr.co.branetor.kplayer.di.sharedpreference

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's settings store: the SharedPreferences file named [NAME], read through the standard
 * interface, with put() writing one value and applying it at once.
 */
class KSharedPreferences(private val prefs: SharedPreferences) : SharedPreferences by prefs {

    constructor(context: Context) : this(context.getSharedPreferences(NAME, Context.MODE_PRIVATE))

    fun put(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun put(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun put(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    companion object {
        const val NAME = "sp_kbs_plus"
    }
}
