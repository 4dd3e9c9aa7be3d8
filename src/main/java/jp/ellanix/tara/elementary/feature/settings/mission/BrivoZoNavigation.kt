package jp.ellanix.tara.elementary.feature.settings.mission

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.elementary.ui.navigateToRoute
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode

/**
 * Each placeholder name must match a navArgument key below and a key read by BrivoZoArgs.
 */
private const val brivoZoRoute =
	"change_start_mission_settings?seriesCode={seriesCode}?subjectName={subjectName}?subjectCode={subjectCode}"

fun NavController.navigateToBrivoZo(
	seriesCode: String,
	subjectName: String,
	subjectCode: ElementarySubjectCode,
) {
	// Values are inserted as-is with no URL encoding, so reserved characters inside them can
	// change how the route is parsed. subjectCode is passed by enum name, and BrivoZoArgs
	// reads it back with fromRawValue.
	navigateToRoute("change_start_mission_settings?seriesCode=$seriesCode?subjectName=$subjectName?subjectCode=${subjectCode.name}")
}

fun NavGraphBuilder.changeStartMissionSettingsScreen(
	onBackClick: () -> Unit,
	onStartMissionUpdated: () -> Unit,
) {
	// No default values are declared, so navigating here without all three arguments makes
	// BrivoZoArgs throw.
	composable(
		route = brivoZoRoute,
		arguments = listOf(
			navArgument("seriesCode") {
				this.type = NavType.StringType
			},
			navArgument("subjectName") {
				this.type = NavType.StringType
			},
			navArgument("subjectCode") {
				this.type = NavType.StringType
			},
		)
	) {
		ChangeStartMissionSettingsScreen(
			onBackClick = onBackClick,
			onStartMissionUpdated = onStartMissionUpdated,
		)
	}
}
