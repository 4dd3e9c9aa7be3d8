/*
 * Implements BrivoZoNavigation by starting BrivoZoActivity from the held context, passing the
 * course code into the intent that the activity builds.
 */
package app.launch.navigation

import android.content.Context
import jp.ellanix.tara.original.feature.brivoZo.BrivoZoActivity
import navigation.BrivoZoNavigation

class BrivoZoNavigationImpl(
    private val context: Context
) : BrivoZoNavigation {

    override fun openBrivoZo(courseCode: String) {
        context.startActivity(BrivoZoActivity.createIntent(context, courseCode))
    }
}
