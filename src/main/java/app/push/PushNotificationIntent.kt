/*
 * Reads push notification extras from an Intent once, at construction, and exposes them as
 * PushNotificationData. Later calls can strip those extras or turn a stored component name into
 * the intent's target.
 */
package app.push

import android.content.ComponentName
import android.content.Intent
import app.events.EventValuesParser

class PushNotificationIntent(private val intent: Intent) : PushNotificationData {
    private val pushNotification: String? = intent.getStringExtra("krt_push_notification")
    private val massPushNotification: String? = intent.getStringExtra("krt_mass_push_notification")
    /**
     * Either extra with any value counts; the flags below need exactly "true", so "false" gives
     * true here but pushFlag false.
     */
    override val isPushNotification: Boolean = pushNotification != null || massPushNotification != null

    private val messageType: PushMessageType? = PushMessageType.fromValue(intent.getStringExtra("krt_event_name"))
    override val eventValues: Map<String, String>? = EventValuesParser.parse(intent.getStringExtra("krt_event_values"))
    override val campaignId: String? = intent.getStringExtra("krt_campaign_id")
    override val shortenId: String? = intent.getStringExtra("krt_shorten_id")
    override val pushFlag: Boolean = pushNotification == "true"
    override val massPushFlag: Boolean = massPushNotification == "true"

    /**
     * Fields keep the values read at construction, and krt_component_name is left for
     * applyComponentName.
     */
    override fun clearExtras() {
        intent.removeExtra("krt_push_notification")
        intent.removeExtra("krt_mass_push_notification")
        intent.removeExtra("krt_event_values")
        intent.removeExtra("krt_campaign_id")
        intent.removeExtra("krt_shorten_id")
        intent.removeExtra("krt_event_name")
    }

    fun getMessageType(): PushMessageType? {
        return messageType
    }

    fun getIntent(): Intent {
        return intent
    }

    fun applyComponentName() {
        val componentNameString = intent.getStringExtra("krt_component_name")
        // The extra is removed before use, so a second call finds none and sets component to null.
        // An unparsable string also gives null.
        intent.removeExtra("krt_component_name")
        intent.component = componentNameString?.let { ComponentName.unflattenFromString(it) }
    }
}
