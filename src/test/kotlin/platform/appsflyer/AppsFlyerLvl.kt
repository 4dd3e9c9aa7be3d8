// Stand-in for AppsFlyer's optional licence-check library (com.appsflyer.lvl), which the app doesn't ship.
// AppsFlyer calls AppsFlyerLVL.checkLicense inside a catch-all; on Android the missing class fails only at
// that call and is caught. The JVM's verifier needs the listener type to exist when it loads AppsFlyer's
// caller, so this names it, and the call fails as it does on a device without the library.
package com.appsflyer.lvl

import android.content.Context

class AppsFlyerLVL {
    @Suppress("ClassName")
    interface resultListener {
        fun onLvlResult(signedData: String?, signature: String?)

        fun onLvlFailure(e: Exception?)
    }

    companion object {
        @JvmStatic
        fun checkLicense(time: Long, context: Context, listener: resultListener) {
            throw NoClassDefFoundError("com/appsflyer/lvl/AppsFlyerLVL")
        }
    }
}
