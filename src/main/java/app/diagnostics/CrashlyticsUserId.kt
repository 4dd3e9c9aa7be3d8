/*
 * Forwards a user id, or an empty string when clearing, through the same call chain.
 */
package app.diagnostics

import Q6.c_2
import W6.g_2

object CrashlyticsUserId {

fun setUserId(userId: String) {
    g_2.a(c_2.a).d(userId)
}

fun clearUserId() {
    g_2.a(c_2.a).d("")
}
}
