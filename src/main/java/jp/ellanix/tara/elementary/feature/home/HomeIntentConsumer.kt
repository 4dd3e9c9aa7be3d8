/*
 * Callback that accepts an intent and ignores it.
 */
package jp.ellanix.tara.elementary.feature.home

import android.content.Intent

private object HomeIntentConsumer : (Intent) -> Unit {
    override fun invoke(intent: Intent): Unit {
    }

}
