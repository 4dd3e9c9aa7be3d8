/*
 * Checks how TopLevelNavigator handles a regular-exam destination against a real
 * NavHostController. The graph holds only the home and regular-exam tabs. The exam-navigation fake
 * records schedule-registration opens in a list, and one no-op object stands in for the other five
 * navigation interfaces. followRegularExamLink builds a fresh activity and controller, then sends
 * the destination with registration requested and the capability switched on or off. Each test
 * then reads the controller's current destination and the recorded opens.
 */
package originalA

import androidx.activity.ComponentActivity
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
import androidx.navigation.createGraph
import analytics.ScreenInfo
import app.main.navigation.TopLevelNavigationState
import app.main.navigation.containsRoute
import app.navigation.TopLevelNavigator
import capability.DradeZoCapability
import capability.FeatureCapability
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.logger.LearningReferrer
import jp.ellanix.tara.original.feature.main.navigation.AlnoVioTabRoute
import jp.ellanix.tara.original.feature.main.navigation.HomeTabRoute
import jp.ellanix.tara.original.feature.main.navigation.TopLevelDestination
import jp.ellanix.tara.student.navigation.LandenixDestination
import navigation.AlnoVioNavigation
import navigation.LandenixNavigation
import navigation.LearningNavigation
import navigation.MyPageRoutes
import navigation.NavDestination
import navigation.TaraSearchNavigation
import navigation.UpsellNavigation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A regular-exam link handed to the main screen opens the regular-exam tab and its registration
 * form only when the student's feature capability has regular exams; otherwise it is dropped. Another
 * tab opens over the home tab, which stays below it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TopLevelNavigatorTest {
    /**
     * Filled only by the exams fake. JUnit's new instance per test starts each test with an empty
     * list.
     */
    private val registrationsOpened = mutableListOf<String>()

    /**
     * Graph builders and every open except schedule registration do nothing, so the list records
     * only the registration opens.
     */
    private val exams = object : AlnoVioNavigation {
        override fun NavGraphBuilder.alnoVioGraph(
            onNavigateToCourseDetail: (courseId: String) -> Unit,
            onNavigateToCheckAlnoVioSchedule: () -> Unit,
            onNavigateToAlnoVioScheduleWithAutoScheduled: () -> Unit,
            onBackClick: () -> Unit,
        ) = Unit
        override fun NavGraphBuilder.alnoVioScheduleListGraph(onBackClick: () -> Unit) = Unit
        override fun openScheduleRegister() { registrationsOpened += "register" }
        override fun openScheduleRegisterWithKind(alnoVioKindId: String) = Unit
        override fun openGalsaFen(subjectCode: SubjectCode) = Unit
        override fun openGalsaFenComplete() = Unit
    }

    /**
     * A single object serves the learning, search, my-page, landenix and upsell roles; every call
     * does nothing.
     */
    private val elsewhere = object : LearningNavigation, TaraSearchNavigation, MyPageRoutes, LandenixNavigation, UpsellNavigation {
        override fun openLearning(lessonCode: String, topicCode: String, unitCode: String?, shouldRestart: Boolean, learningReferrer: LearningReferrer, source: String?, screenInfo: ScreenInfo?) = Unit
        override fun openLearningHome() = Unit
        override fun openLearningWithReferrer(topicCode: String, lessonCode: String, shouldRestart: Boolean, screenInfo: ScreenInfo?, learningReferrer: LearningReferrer) = Unit
        override fun openTaraSearch() = Unit
        override fun openMyPage() = Unit
        override fun openMyPageTab() = Unit
        override fun openMyPageSettings() = Unit
        override fun openLandenix(destination: LandenixDestination, screenKindEnum: ScreenKindEnum) = Unit
        override fun showUpsell(screenKind: ScreenKindEnum) = Unit
    }

    /**
     * The ComposeNavigator has to be added before the graph is set, because composable
     * destinations need it. The graph starts on HomeTabRoute, so the home tab is on the back stack
     * from the beginning.
     */
    private fun homeAndRegularExamTabs(activity: ComponentActivity) = NavHostController(activity).apply {
        navigatorProvider.addNavigator(ComposeNavigator())
        graph = createGraph(startDestination = HomeTabRoute) {
            composable<HomeTabRoute> {}
            composable<AlnoVioTabRoute> {}
        }
    }

    private fun followRegularExamLink(hasRegularExams: Boolean): NavHostController {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val navController = homeAndRegularExamTabs(activity)
        // The exams fake goes in the first slot; the shared no-op object fills the remaining five.
        TopLevelNavigator(exams, elsewhere, elsewhere, elsewhere, elsewhere, elsewhere).navigate(
            NavDestination.AlnoVio(showAlnoVioRegister = true),
            TopLevelNavigationState(navController),
            navController,
            FeatureCapability(alnoVio = hasRegularExams, dradeZo = DradeZoCapability(false, false)),
            activity,
        )
        return navController
    }

    @Test
    fun regularExamLinkOpensTheTabAndRegistrationWhenTheStudentHasRegularExams() {
        val navController = followRegularExamLink(hasRegularExams = true)
        // With the capability on, the controller moves to the regular-exam tab, and registration
        // opens once.
        assertTrue(navController.currentDestination.containsRoute(AlnoVioTabRoute::class))
        assertEquals(listOf("register"), registrationsOpened)
    }

    @Test
    fun regularExamLinkIsDroppedWithoutTheCapability() {
        val navController = followRegularExamLink(hasRegularExams = false)
        // With the capability off, the controller stays on the start destination and nothing is
        // recorded.
        assertTrue(navController.currentDestination.containsRoute(HomeTabRoute::class))
        assertEquals(emptyList<String>(), registrationsOpened)
    }

    @Test
    fun anotherTabOpensOverHomeSoBackReturnsHome() {
        val navController = homeAndRegularExamTabs(Robolectric.buildActivity(ComponentActivity::class.java).setup().get())
        // The bottom bar's tap (MainActivity) selects the tab through the same state.
        TopLevelNavigationState(navController).selectTopLevel(TopLevelDestination.REGULAR_EXAM)
        assertTrue(navController.currentDestination.containsRoute(AlnoVioTabRoute::class))
        // The home tab stays as the entry directly below, so back returns there.
        assertTrue(navController.previousBackStackEntry?.destination.containsRoute(HomeTabRoute::class))
    }
}
