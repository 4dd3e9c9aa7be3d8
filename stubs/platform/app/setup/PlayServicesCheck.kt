// Stand-in for the SDK's lowest supported app version setting (the SDK is not served): it keeps
// the value.
package app.setup

object PlayServicesCheck {
    var lowerBound: Int = 0
        private set

    fun setLowerBound(versionCode: Int) {
        lowerBound = versionCode
    }
}
