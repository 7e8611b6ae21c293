package com.rallemex.culturalcentre.shareprefence

import android.content.Context
import android.content.SharedPreferences
import com.rallemex.culturalcentre.common.GetApplication

/**
 * One private SharedPreferences file, named spName, opened on first use with the application
 * context from GetApplication (so GetApplication.init must have run by then). Writes are applied
 * asynchronously; reads see them at once.
 */
class SPUtils(spName: String) {

    private val sp: SharedPreferences by lazy {
        GetApplication.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE)
    }

    /**
     * The stored string, or "" when the key is absent.
     */
    fun getString(key: String): String = getString(key, "")

    fun getString(key: String, defaultValue: String): String =
        sp.getString(key, defaultValue) ?: defaultValue

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sp.getBoolean(key, defaultValue)

    fun getInt(key: String, defaultValue: Int): Int = sp.getInt(key, defaultValue)

    fun put(key: String, value: String) {
        sp.edit().putString(key, value).apply()
    }

    fun put(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    fun put(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }
}
