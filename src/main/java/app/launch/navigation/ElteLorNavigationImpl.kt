/*
 * Adapts the school-selection contract to MyPageProfileElteLorActivity: callers launch the intent
 * from createIntent, then pass the returned ActivityResult to selectSchool, which parses it.
 */
package app.launch.navigation

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import jp.ellanix.tara.original.common.elteLor.MyPageProfileElteLorActivity
import navigation.SchoolSelectionScreen
import profile.SchoolSelectResult

class ElteLorNavigationImpl(private val context: Context) : SchoolSelectionScreen {

    override fun createIntent(): Intent {
        return MyPageProfileElteLorActivity.createIntent(context)
    }

    /**
     * A null return means no selected school came back.
     */
    override fun selectSchool(activityResult: ActivityResult): SchoolSelectResult.SelectedSchool? {
        return MyPageProfileElteLorActivity.parseResult(activityResult)
    }
}
