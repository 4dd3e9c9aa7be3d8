/*
 * Wires the AlnoVio feature into navigation in two ways. The graph builder extensions register
 * composable destinations keyed by typed route classes. The open methods build activity intents
 * and start them from the injected context. Each destination decodes its arguments from the back
 * stack entry with toRoute and forwards the host's callbacks unchanged into the screen composable.
 * The schedule list destination appears twice, once inside alnoVioGraph and once in
 * alnoVioScheduleListGraph, with identical bodies.
 */
package app.launch.navigation

import android.content.Context
import android.content.Intent
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.mitavo.ComposeAlnoVioFragment
import examschedule.ComposeAlnoVioScheduleListFragment
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.original.feature.alnoVio.galsaFen.AlnoVioGalsaFenActivity
import jp.ellanix.tara.original.feature.alnoVio.galsaFen.complete.AlnoVioGalsaFenCompleteActivity
import jp.ellanix.tara.original.feature.alnoVio.schedule.register.AlnoVioScheduleRegisterActivity
import jp.ellanix.tara.original.navigation.AlnoVioRoute
import jp.ellanix.tara.original.navigation.AlnoVioScheduleListRoute
import navigation.AlnoVioNavigation

class AlnoVioNavigationImpl(
    private val context: Context
) : AlnoVioNavigation {
    /**
     * The four callbacks are captured by the destination lambdas and invoked later from the
     * screens. onBackClick serves as the close action of the first screen and the back action of
     * the list screen.
     */
    override fun NavGraphBuilder.alnoVioGraph(
        onNavigateToCourseDetail: (courseId: String) -> Unit,
        onNavigateToCheckAlnoVioSchedule: () -> Unit,
        onNavigateToAlnoVioScheduleWithAutoScheduled: () -> Unit,
        onBackClick: () -> Unit
    ) {
        composable<AlnoVioRoute> { backStackEntry ->
            val route: AlnoVioRoute = backStackEntry.toRoute()
            ComposeAlnoVioFragment(
                showCloseButton = route.showCloseButton,
                onNavigateToCheckAlnoVioSchedule = onNavigateToCheckAlnoVioSchedule,
                onNavigateToAlnoVioScheduleWithAutoScheduled = onNavigateToAlnoVioScheduleWithAutoScheduled,
                onNavigateToCourseDetail = onNavigateToCourseDetail,
                onCloseClick = onBackClick
            )
        }

        // This registers the same route type as alnoVioScheduleListGraph, so a host should add
        // only one of the two graphs to a single NavGraph.
        composable<AlnoVioScheduleListRoute> { backStackEntry ->
            val route: AlnoVioScheduleListRoute = backStackEntry.toRoute()
            ComposeAlnoVioScheduleListFragment(
                showCloseButton = route.showCloseButton,
                autoScheduled = route.autoScheduled,
                onBackClick = onBackClick
            )
        }
    }

    /**
     * Registers only the schedule list destination, for hosts that want the list without the main
     * AlnoVio screen. Its body matches the second destination of alnoVioGraph, so a change to one
     * should be mirrored in the other.
     */
    override fun NavGraphBuilder.alnoVioScheduleListGraph(
        onBackClick: () -> Unit
    ) {
        composable<AlnoVioScheduleListRoute> { backStackEntry ->
            val route: AlnoVioScheduleListRoute = backStackEntry.toRoute()
            ComposeAlnoVioScheduleListFragment(
                showCloseButton = route.showCloseButton,
                autoScheduled = route.autoScheduled,
                onBackClick = onBackClick
            )
        }
    }

    /**
     * Starts the register screen without a kind; openScheduleRegisterWithKind passes one through
     * to createIntentWithKind.
     */
    override fun openScheduleRegister() {
        val intent: Intent = AlnoVioScheduleRegisterActivity.createIntent(
            context = context
        )
        context.startActivity(intent)
    }

    override fun openScheduleRegisterWithKind(alnoVioKindId: String) {
        val intent: Intent = AlnoVioScheduleRegisterActivity.createIntentWithKind(
            context = context,
            alnoVioKindID = alnoVioKindId
        )
        context.startActivity(intent)
    }

    /**
     * Forwards the subject code to the activity's intent factory. Unlike
     * UpsellNavigationImpl.showUpsell, no intent flags are added before starting.
     */
    override fun openGalsaFen(subjectCode: SubjectCode) {
        val intent: Intent = AlnoVioGalsaFenActivity.createIntent(
            context = context,
            subjectCode = subjectCode
        )
        context.startActivity(intent)
    }

    override fun openGalsaFenComplete() {
        val intent: Intent = AlnoVioGalsaFenCompleteActivity.createIntent(
            context = context
        )
        context.startActivity(intent)
    }
}
