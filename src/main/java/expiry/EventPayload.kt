package expiry

import org.json.JSONObject

/**
 * A payload holding either a raw string or JSON values.
 */
private sealed class EventPayload {
    /**
     * The class is sealed and private, so these two cases are the only ones and only this file
     * sees them.
     */
    class StringPayload(val string: String) : EventPayload()
    class JsonPayload(val values: JSONObject) : EventPayload()
}
