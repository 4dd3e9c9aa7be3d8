// Stand-in for the listener type of Xiaomi's GetApps referrer library, which the app doesn't ship. AppsFlyer
// looks for the library's client with Class.forName and skips it when absent (as here: only this type stands);
// the JVM's verifier needs this type to exist when it loads AppsFlyer's caller, Android's doesn't.
package com.miui.referrer.api

interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)

    fun onGetAppsServiceDisconnected()
}
