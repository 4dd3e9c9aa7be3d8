package navigation

import androidx.navigation.NavGraphBuilder
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

/**
 * Regular-exam screens: the hub and schedule-list destinations and the activities they open
 * (written from its implementation, app.launch.navigation.AlnoVioNavigationImpl; the Java
 * placeholder of the same name stays out of the build).
 */
interface AlnoVioNavigation {
    /**
     * addRoutes passes its callbacks by position. onNavigateToScheduleList becomes
     * onNavigateToCheckAlnoVioSchedule, and onNavigateToExecutedScheduleList becomes
     * onNavigateToAlnoVioScheduleWithAutoScheduled. Reordering either list changes which callback
     * fires.
     */
    fun NavGraphBuilder.alnoVioGraph(
        onNavigateToCourseDetail: (courseId: String) -> Unit,
        onNavigateToCheckAlnoVioSchedule: () -> Unit,
        onNavigateToAlnoVioScheduleWithAutoScheduled: () -> Unit,
        onBackClick: () -> Unit,
    )

    fun NavGraphBuilder.alnoVioScheduleListGraph(onBackClick: () -> Unit)

    /** The forms the main shell's graph builders call. */
    fun addRoutes(
        navGraphBuilder: NavGraphBuilder,
        onNavigateToCourseDetail: (courseId: String) -> Unit,
        onNavigateToScheduleList: () -> Unit,
        onNavigateToExecutedScheduleList: () -> Unit,
        onNavigateUp: () -> Unit,
    ) = navGraphBuilder.alnoVioGraph(
        onNavigateToCourseDetail, onNavigateToScheduleList, onNavigateToExecutedScheduleList, onNavigateUp,
    )

    /**
     * The same bridge for the schedule list graph; onNavigateUp becomes onBackClick.
     */
    fun addScheduleListRoutes(navGraphBuilder: NavGraphBuilder, onNavigateUp: () -> Unit) =
        navGraphBuilder.alnoVioScheduleListGraph(onNavigateUp)

    fun openScheduleRegister()

    fun openScheduleRegisterWithKind(alnoVioKindId: String)

    fun openGalsaFen(subjectCode: SubjectCode)

    fun openGalsaFenComplete()
}
