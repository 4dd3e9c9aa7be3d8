/*
 * Opens the elementary DrataVia screen on a chosen tab. Both public methods pass a
 * DrataViaTabStatus to one private launcher, which builds the intent and starts it.
 */
package app.navigation3

import navigation.ElementaryDrataViaNavigation
import android.content.Context
import android.content.Intent
import jp.ellanix.tara.original.navigation.DrataViaTabStatus
import jp.ellanix.tara.student.feature.drataVia.elementary.ElementaryDrataViaActivity

class ElementaryDrataViaNavigator(
    private val context: Context
) : ElementaryDrataViaNavigation {

    private fun openDrataVia(status: DrataViaTabStatus) {
        val intent = ElementaryDrataViaActivity.Launcher.createIntent(context, status)
        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an Activity, such
        // as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * WEEKLY and DAILY pick the tab that the screen opens on.
     */
    override fun openWeeklyDrataVia() {
        openDrataVia(DrataViaTabStatus.WEEKLY)
    }

    override fun openDailyDrataVia() {
        openDrataVia(DrataViaTabStatus.DAILY)
    }
}
