// Stand-in for the marketing SDK's setup entry point (the SDK is not served): it keeps the app key
// and hands out the one instance; it sends nothing anywhere.
package app.sdk

import android.app.Application

object SdkSetup {
    class Instance(val application: Application, val appKey: String)

    private var instance: Instance? = null

    fun setup(application: Application, appKey: String) {
        instance = Instance(application, appKey)
    }

    fun instance(): Instance = checkNotNull(instance) { "SdkSetup.setup has not run" }
}
