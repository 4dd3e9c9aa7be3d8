/*
 * Opens MissionDescriptionActivity from the held context with the intent the activity builds
 * itself; the call takes no arguments.
 */
package app.launch.navigation

import android.content.Context
import jp.ellanix.tara.original.feature.missionDescription.MissionDescriptionActivity
import navigation.MissionDescriptionNavigation

class MissionDescriptionNavigationImpl(private val context: Context) : MissionDescriptionNavigation {

    override fun openMissionDescription() {
        context.startActivity(MissionDescriptionActivity.createIntent(context))
    }
}
