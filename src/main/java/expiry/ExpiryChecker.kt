/*
 * Decides whether an event's message response timestamp is older than a maximum age, using an
 * injectable clock for the current time. The timestamp is read from the event JSON, parsed by one
 * shared GMT formatter, and compared in whole seconds.
 */
package expiry

import events.Event
import events.MessageStatus
import events.Status
import rules.Expirable
import token.TokenSource
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class ExpiryChecker(
    private val maxAgeSeconds: Int = 180,
    private val dateResolver: () -> Date = { Date() }
) : Expirable {

    override var token: String = TokenSource.generate()
        private set
    override var status: Status = MessageStatus.MessageOpen
        private set
    override fun isExpired(event: Event): Boolean {
        val timestamp = event.json()
            .optJSONObject("message")
            ?.optString("response_timestamp")
            .orEmpty()

        // A missing message object or timestamp field gives an empty string, which never counts as
        // expired.
        if (timestamp.isEmpty()) {
            return false
        }

        // Unparseable text counts as not expired. With the default 180 seconds, a timestamp 181
        // seconds old is expired, but one exactly 180 seconds old is not.
        return parseTimestamp(timestamp).fold(
            onSuccess = { parsed ->
                // A timestamp that parses to nothing counts as expired
                if (parsed == null) {
                    return true
                }
                val nowSeconds = dateResolver().time / 1000
                val parsedSeconds = parsed.time / 1000
                nowSeconds - maxAgeSeconds - parsedSeconds > 0
            },
            onFailure = { false }
        )
    }

    private fun parseTimestamp(timestamp: String): Result<Date?> = runCatching {
        dateFormatter.parse(timestamp)
    }

    companion object {
        private val dateFormatter = SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss.SSSZ",
            Locale.US
        ).apply {
            timeZone = TimeZone.getTimeZone("GMT")
        }
    }
}
