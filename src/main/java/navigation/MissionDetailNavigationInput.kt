/*
 * Serializable navigation payload that pairs a mission id with the previous screen's info.
 */
package navigation

import java.io.Serializable
import analytics.ScreenInfo

data class MissionDetailNavigationInput(
    val missionId: String,
    val previousScreenInfo: ScreenInfo,
) : Serializable
