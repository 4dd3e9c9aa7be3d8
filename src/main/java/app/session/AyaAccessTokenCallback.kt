package app.session

/** Called when the Aya access token is rejected: the session is ended. */
fun interface AyaAccessTokenCallback {
    /**
     * Being a fun interface, it can be passed as a lambda instead of an object.
     */
    fun onInvalidAccessToken()
}
