/*
 * Suspending extension that runs the home startup work by calling HomeStartup.run inside the
 * caller's coroutine.
 */
package jp.ellanix.tara.elementary.feature.home

import app.startup.HomeStartup
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.launchHome() {
    HomeStartup.run()
}
