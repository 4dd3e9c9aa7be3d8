/*
 * Wraps a deep-link event name and URL as a tracking event with a single url property.
 */
package app.deeplink2

import app.tracking.Event

internal class UrlEvent(eventName: DeepLinkEventName, url: String) : Event(eventName, mapOf("url" to url))
