/*
 * Opens the Landenix screen. The destination and screen kind go unchanged to LandenixActivity's
 * intent factory, and the intent is started from the held Context.
 */
package app.navigation3

import navigation.LandenixNavigation
import android.content.Context
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.student.feature.landenix.LandenixActivity
import jp.ellanix.tara.student.navigation.LandenixDestination

class LandenixNavigator(
    private val context: Context
) : LandenixNavigation {

    override fun openLandenix(
        destination: LandenixDestination,
        screenKindEnum: ScreenKindEnum
    ) {
        val intent = LandenixActivity.createIntent(context, destination, screenKindEnum)
        context.startActivity(intent)
    }
}
