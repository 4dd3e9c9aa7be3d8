// Stand-in for the KARTE marketing SDK (not served): the user id the app hands it is kept and nothing is sent.
package karte

object KarteSdk {
    var userId: String? = null
        private set

    fun setUserId(id: String) {
        userId = id
    }
}
