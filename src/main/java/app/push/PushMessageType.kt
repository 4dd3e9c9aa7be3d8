/*
 * Maps push event names to message types; fromValue returns null for a null or unknown name.
 */
package app.push

enum class PushMessageType(val value: String) {
    MESSAGE_CLICK("message_click"),
    MESSAGE_IGNORE("message_ignore"),
    ;

    companion object {
        fun fromValue(value: String?): PushMessageType? {
            return values().firstOrNull { value == it.value }
        }
    }
}
