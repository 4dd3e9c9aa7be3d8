/*
 * Forwards a token from the push settings scope to the notifications plugin.
 */
package karte.notifications

import app.ids.ModuleHost

fun ModuleHost.PushSettingsScope.registerFCMToken(token: String) {
    NotificationsPlugin.registerToken(token)
}
