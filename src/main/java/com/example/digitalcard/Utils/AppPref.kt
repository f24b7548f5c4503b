/*
 * Wraps the app's private SharedPreferences file, named after the package, behind a lazily created
 * shared instance with typed getters and setters. getInstance builds AppPref once, and the
 * constructor stores the preferences and a single editor in companion fields that every instance
 * method then reads. Each write commits synchronously right away, and getters supply fixed
 * defaults when a key is absent.
 */
package com.example.digitalcard.Utils

import android.content.Context
import android.content.SharedPreferences

class AppPref(context: Context) {
    companion object {
        /**
         * These companion fields are overwritten whenever AppPref is constructed directly, so
         * every instance shares the latest preferences and editor.
         */
        var sInstance: AppPref? = null
        var sPref: SharedPreferences? = null
        var sEditor: SharedPreferences.Editor? = null
        @Synchronized
        fun getInstance(context: Context?): AppPref? {
            if (sInstance == null) {
                // A null context throws here, and once an instance exists, later calls ignore
                // their context argument.
                sInstance = AppPref(context!!)
            }
            return sInstance
        }

        const val LOCATION: String = "LOCATION"
        const val LAT: String = "LAT"
        const val LNG: String = "LNG"
        const val API_KEY: String = "API_KEY"
        const val PAYMENT_KEY: String = "PAYMENT_KEY"
        const val IS_LOGIN = "IS_LOGIN"
        const val FCM_TOKEN = "FCM_TOKEN"
        const val CITY = "CITY"
        const val EMAIL = "EMAIL"
        const val NAME = "NAME"
        const val PHONE = "PHONE"

    }

    init {
        sPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
        sEditor = sPref?.edit()
    }

    operator fun set(key: String?, value: String?) {
        sEditor!!.putString(key, value).commit()
    }

    operator fun set(key: String?, value: Boolean) {
        sEditor!!.putBoolean(key, value).commit()
    }

    operator fun set(key: String?, value: Float) {
        sEditor!!.putFloat(key, value).commit()
    }

    operator fun set(key: String?, value: Set<String?>?) {
        sEditor!!.putStringSet(key, value).commit()
    }

    fun getString(key: String?): String? {
        // An absent key yields an empty string, not null.
        return sPref!!.getString(key, "")
    }

    fun getBoolean(key: String?, defaultVal: Boolean): Boolean {
        return sPref!!.getBoolean(key, defaultVal)
    }

    fun getFloat(key: String?): Float {
        return sPref!!.getFloat(key, 0.0f)
    }

    fun getStringSet(key: String?): Set<String?>? {
        return sPref!!.getStringSet(key, null)
    }

    operator fun contains(key: String?): Boolean {
        return sPref!!.contains(key)
    }

    fun remove(key: String?) {
        sEditor!!.remove(key).commit()
    }

    val isLogin: Boolean
        get() {
            return sPref!!.getBoolean(IS_LOGIN, false)
        }

    fun clearSession() {
        sEditor!!.clear().commit()
    }


}
