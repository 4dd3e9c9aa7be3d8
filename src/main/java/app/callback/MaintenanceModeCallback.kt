package app.callback

/** Called when the server answers 503 (maintenance), with the message of its body if it has one. */
fun interface MaintenanceModeCallback {
    /**
     * message is null when the 503 body has no message.
     */
    fun onServerMaintenance(message: String?)
}
