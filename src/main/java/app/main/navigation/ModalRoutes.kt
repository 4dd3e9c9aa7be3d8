package app.main.navigation

import jp.ellanix.tara.original.feature.main.navigation.AlnoVioModalRoute
import jp.ellanix.tara.original.feature.main.navigation.AlnoVioModalScheduleListWithAutoScheduledRoute
import jp.ellanix.tara.original.feature.main.navigation.DrataViaModalRoute

/** Routes opened over the tabs as modals (written from rememberModalNavigationState): the tab bar hides on them. */
internal val ModalRoutes: List<Any> = listOf(
    AlnoVioModalRoute,
    AlnoVioModalScheduleListWithAutoScheduledRoute,
    DrataViaModalRoute,
)

/** What rememberModalNavigationState returns: whether the tab bar shows (no modal route on top). */
class MissionDueSection(val activeDueVisible: Boolean) {
    // Returns the flag fixed at construction; a changed top route needs a new instance.
    fun isVisible(): Boolean = activeDueVisible
}
