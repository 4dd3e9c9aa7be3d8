/*
 * Adapts the course mission data and callbacks to CourseDetailComposables.Missions, holding them
 * as constructor values so LazyColumnBuilder can create one inside a list item and call
 * renderCalendar from there.
 */
package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.runtime.Composable
import app.graphql.operations.CourseQuery
import java.util.Calendar

/**
 * Renders the course missions item
 */
internal class CalendarItemRenderer(
    private val courseMissionInfo: CourseQuery.CourseMissionInfo,
    private val courseMonthlyMissions: List<Pair<CourseQuery.Mission, Boolean>>,
    private val onCalendarDismiss: () -> Unit,
    private val onDateSelect: (String) -> Unit,
    private val currentSelectedDate: Calendar?
) {
    @Composable
    fun renderCalendar() {
        // onCalendarDismiss is wired to the end of the not-confirmed mission item animation, and
        // onDateSelect is wired to the open-mission click.
        CourseDetailComposables.Missions(
            courseMissionInfo = courseMissionInfo,
            missions = courseMonthlyMissions,
            onNotConfirmedMissionItemAnimationEnded = onCalendarDismiss,
            onOpenMissionClicked = onDateSelect,
            calendar = currentSelectedDate
        )
    }
}
