/*
 * Builds and registers the topic list destination. navigateToTopicList fills the same route
 * pattern that registerTopicList declares, and the screen reads the two values back by these
 * argument names.
 */
package subjectselect

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.elementary.ui.navigateToRoute
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode

fun NavController.navigateToTopicList(
    subjectCode: ElementarySubjectCode,
    gradeCode: String? = null
) {
    // subjectCode goes into the path and gradeCode into the query string, matching the pattern
    // registered below.
    val routeWithArguments = "topic_list_route/subjectCode=${subjectCode.name}?gradeCode=$gradeCode"
    navigateToRoute(routeWithArguments)
}

fun NavGraphBuilder.registerTopicList(
    onBackClick: () -> Unit,
    onTopicClick: (topic: String, subject: String) -> Unit,
    onClickGuideToAyaDialog: () -> Unit
) {
    // The path argument subjectCode is required, while the query argument gradeCode can be left
    // out because it is declared nullable.
    val route = "topic_list_route/subjectCode={subjectCode}?gradeCode={gradeCode}"
    val arguments = listOf(
        navArgument("subjectCode") {
            this.type = NavType.StringType
        },
        navArgument("gradeCode") {
            this.type = NavType.StringType
            nullable = true
        }
    )
    composable(
        route,
        arguments
    ) {
        // Passes the three callbacks straight to the screen.
        TopicListScreen(onBackClick, onTopicClick, onClickGuideToAyaDialog)
    }
}
