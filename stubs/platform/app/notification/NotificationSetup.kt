// Stand-in for the marketing SDK's notification module (the SDK is not served): it counts the
// foreground starts it is told of and shows nothing.
package app.notification

object NotificationSetup {
    var appStarts: Int = 0
        private set

    fun onAppStart() {
        appStarts++
    }
}
