/*
 * Supplies what callers need to open mission detail for a result: createIntent builds the launch
 * intent from a mission id and the previous screen's info.
 */
package app.launch.navigation

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import jp.ellanix.tara.original.feature.missionDetail.MissionDetailActivity
import navigation.MissionDetailNavigation
import analytics.ScreenInfo

class MissionDetailNavigationImpl(private val context: Context) : MissionDetailNavigation {

    /**
     * The same shared contract object is returned on every call. It takes an Intent, so the caller
     * passes the one from createIntent, and it yields a nullable String.
     */
    override fun getResultContract(): ActivityResultContract<Intent, String?> {
        return MissionDetailActivity.Companion.CourseCodeResultContract
    }

    override fun createIntent(
        missionId: String,
        previousScreenInfo: ScreenInfo
    ): Intent {
        return MissionDetailActivity.createIntent(context, missionId, previousScreenInfo)
    }
}
