/*
 * Launches TelriTorActivity from the held context using the intent the activity builds itself,
 * with no arguments.
 */
package app.launch.navigation

import android.content.Context
import jp.ellanix.tara.original.feature.onboarding.summary.TelriTorActivity
import navigation.TelriTorNavigation

class TelriTorNavigationImpl(private val context: Context) : TelriTorNavigation {

    override fun openTelriTor() {
        context.startActivity(TelriTorActivity.createIntent(context))
    }
}
