// Stand-in for the marketing SDK's app module setup (the SDK is not served): it only records the
// instance it was given.
package app.setup

import android.app.Application
import app.sdk.SdkSetup

object AppSetup {
    var instance: SdkSetup.Instance? = null
        private set

    fun setup(application: Application, sdk: SdkSetup.Instance) {
        instance = sdk
    }
}
