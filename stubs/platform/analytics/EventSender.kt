// Stand-in for the marketing SDK event forwarder (KARTE, not served): it keeps the events it is
// given in memory and sends nothing.
package analytics

object EventSender {
    val sent = mutableListOf<Pair<String, Map<String, String>>>()

    fun send(eventName: String, params: Map<String, String>) {
        sent += eventName to params
    }
}
