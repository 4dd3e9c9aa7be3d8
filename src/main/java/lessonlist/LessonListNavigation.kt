package lessonlist

import Yd.p_2
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.elementary.ui.navigateToRoute

/**
 * レッスン一覧のnavigation (written from its callers, ElementaryNavHost and ElementaryRouterActivity):
 * topicCode is a path segment and gradeCode an optional query parameter, read back by
 * [LessonListArgs].
 */
private const val LESSON_LIST_ROUTE = "lesson_list_route/{topicCode}?gradeCode={gradeCode}"

/**
 * This builds its own string, so it must keep the shape of LESSON_LIST_ROUTE.
 * navigateToLessonList("G3", "T12") goes to "lesson_list_route/T12?gradeCode=G3"; with a null
 * grade it goes to "lesson_list_route/T12".
 */
fun NavController.navigateToLessonList(gradeCode: String?, topicCode: String) {
    // A null grade is left out of the route, so the argument stays null.
    navigateToRoute("lesson_list_route/$topicCode" + (gradeCode?.let { "?gradeCode=$it" } ?: ""))
}

fun NavGraphBuilder.addLessonListRoute(
    onClickUpButton: () -> Unit,
    navigateToLearning: p_2,
    navigateToUpsell: () -> Unit,
    navigateToAyaCourseSets: () -> Unit,
) {
    composable(
        LESSON_LIST_ROUTE,
        listOf(
            navArgument("topicCode") { type = NavType.StringType },
            navArgument("gradeCode") {
                // Being nullable lets a route without the query parameter still match; the
                // argument is then null, as LessonListArgs expects.
                type = NavType.StringType
                nullable = true
            },
        ),
    ) {
        LessonListScreen(
            onClickUpButton = onClickUpButton,
            navigateToLearning = navigateToLearning,
            navigateToUpsell = navigateToUpsell,
            navigateToAyaCourseSets = navigateToAyaCourseSets,
        )
    }
}
