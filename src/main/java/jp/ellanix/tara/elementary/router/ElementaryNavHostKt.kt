package jp.ellanix.tara.elementary.router

import Yd.p_2
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.elementary.feature.achievementBadge.registerListRoute
import lessonlist.addLessonListRoute
import lessonlist.navigateToLessonList
import subjectselect.registerTopicList

@Composable
fun ElementaryNavHost(
    startDestination: String,
    navController: NavHostController,
    navigateToAppSettings: () -> Unit,
    navigateToProfile: () -> Unit,
    navigateToDrataVia: () -> Unit,
    navigateToAyaNews: () -> Unit,
    navigateToLearning: p_2,
    navigateToLandenix: (String) -> Unit,
    navigateToUpsell: () -> Unit,
    navigateToGooglePlay: (String) -> Unit,
    navigateToAyaCourseSets: () -> Unit,
    navigateToCurriculum: (ElementarySubjectCode) -> Unit,
    navigateToPrileRioGuide: () -> Unit,
) {
    // Two top-level graphs share this controller: the home graph, with settings and missions
    // nested inside it, and the onboarding graph. startDestination must name a route that one of
    // the builders below registers, or NavHost cannot resolve the first screen.
    NavHost(navController, startDestination) {
        // The graphs still being brought in (home with settings, missions and study alarms, family
        // drawing, onboarding) are added here as they compile; until then the topic list, the lesson
        // list and the badge list are the destinations.
        // Grade code may be null here. The lesson list receives it unchanged, matching the
        // null passed from the home shortcut.
        registerTopicList(
            onBackClick = {
                navController.navigateUp()
            },
            onTopicClick = { gradeCode: String?, topicCode ->
                navController.navigateToLessonList(gradeCode, topicCode)
            },
            onClickGuideToAyaDialog = navigateToAyaCourseSets,
        )

        // From the lesson list, the achievement badge list is reached the same way as from
        // home. Both use the registerListRoute destination declared below.
        addLessonListRoute(
            onClickUpButton = {
                navController.navigateUp()
            },
            navigateToLearning = navigateToLearning,
            navigateToUpsell = navigateToUpsell,
            navigateToAyaCourseSets = navigateToAyaCourseSets,
        )

        // わたしの成果画面の勲章一覧
        registerListRoute(onBack = { navController.navigateUp() })
    }
}
