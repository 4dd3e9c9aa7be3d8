// Stand-in for AppsFlyer's SDK (com.appsflyer:af-android-sdk), whose client can't run on this host: it signs
// its requests with a class it defines at run time from DEX bytes kept in its jar (InMemoryDexClassLoader,
// else DexFile.loadDex), which a JVM can't load, so its launch request threw ExceptionInInitializerError
// (AFc1fSDK.<clinit>) on an AppsFlyer thread and Crashlytics' handler ended the process. It has the members
// TaraApp calls: init makes the install's AppsFlyer id once (kept in the app's preferences), which
// getAppsFlyerUID reads; no request leaves the device (AppsFlyer's servers can't be had).
package com.appsflyer

import android.content.Context
import java.util.UUID

class AppsFlyerLib private constructor() {
    /** TaraApp passes no conversion data listener (null); the stand-in has no conversion data to give one. */
    fun init(devKey: String, conversionDataListener: Any?, context: Context): AppsFlyerLib {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (prefs.getString(UID, null) == null) {
            prefs.edit().putString(UID, "${System.currentTimeMillis()}-${UUID.randomUUID()}").apply()
        }
        return this
    }

    /** The launch AppsFlyer would report goes nowhere here. */
    fun start(context: Context) = Unit

    fun getAppsFlyerUID(context: Context): String? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(UID, null)

    /** No advertising identifier is collected here to begin with. */
    fun setDisableAdvertisingIdentifiers(disable: Boolean) = Unit

    companion object {
        private const val PREFS = "appsflyer-data"
        private const val UID = "uid"
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
