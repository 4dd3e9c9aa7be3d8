package analytics

import java.io.Serializable

/** The name of a screen in analytics events (screen_name, and the prefix of component names). */
data class ScreenInfo(val value: String) : Serializable
