/*
 * Registers a nested navigation graph whose start destination renders
 * AccountRegisterGradeSelectScreen, passing the caller's navigation callbacks straight through. It
 * also adds a NavController extension that navigates to that graph's route. The caller provides
 * nestedGraphs to place more destinations inside the same graph.
 */
package jp.ellanix.tara.student.feature.registerAccount.grade_select

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.elementary.ui.navigateTo as navigateToWithDefaults
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum

internal fun NavGraphBuilder.addGradeSelectGraph(
    navigateToStudentProfile: () -> Unit,
    navigateToRegisterOnWeb: (ScreenKindEnum) -> Unit,
    navigateToAyaIntroduce: () -> Unit,
    onBackClick: () -> Unit,
    nestedGraphs: NavGraphBuilder.() -> Unit
) {
    navigation<GradeSelectGraphRoute>(
        startDestination = GradeSelectRoute,
    ) {
        composable<GradeSelectRoute> {
            AccountRegisterGradeSelectScreen(
                navigateToStudentProfile = navigateToStudentProfile,
                navigateToRegisterOnWeb = navigateToRegisterOnWeb,
                navigateToAyaIntroduce = navigateToAyaIntroduce,
                onBackClick = onBackClick,
            )
        }
        // Runs after the grade destination is added, so the destinations the caller declares
        // become members of this nested graph and can be reached from it.
        nestedGraphs()
    }
}

fun NavController.registerGradeSelectGraphRoute() {
    navigateToWithDefaults(route = GradeSelectGraphRoute)
}
