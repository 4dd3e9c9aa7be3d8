package app.callback

/** Called when the Tara token is missing or could not be refreshed (the session has expired). */
fun interface RefreshTokenCallback {
    /**
     * Takes no arguments; anything it needs comes from how it was built.
     */
    fun refresh()
}
