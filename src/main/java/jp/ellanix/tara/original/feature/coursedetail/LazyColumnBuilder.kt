/*
 * Fills a LazyListScope for the course detail screen from the query data and view state; because
 * it is a function from LazyListScope to Unit, an instance can be passed directly as list content.
 * Each row is rendered by a small renderer class or a CourseDetailComposables call, while the
 * topics block is added by CourseDetailComposables.Topics, which receives the scope itself. The
 * callbacks and the shared video playback flag are passed through unchanged.
 */
package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.graphql.operations.CourseQuery
import java.util.Calendar

/**
 * Builds the LazyColumn content for course detail screen
 *
 * Constructs the list items in this order:
 * 1. Header (course overview with progress)
 * 2. Related info (for non-trial membership)
 * 3. Tags (when the course has any)
 * 4. Completed section when all missions are confirmed, else the missions
 * 5. Topics of the course bundles
 */
internal class LazyColumnBuilder(
    private val data: CourseQuery.Data,
    private val viewState: CourseDetailViewModel.ViewState,
    private val onBundleClick: (String) -> Unit,
    private val onTopicClick: (String, String) -> Unit,
    private val onHeaderClick: (String) -> Unit,
    private val onRelatedInfoClick: (String) -> Unit,
    private val videoPlaybackState: MutableState<Boolean>,
    private val courseMonthlyMissions: List<Pair<CourseQuery.Mission, Boolean>>,
    private val onCalendarDismiss: () -> Unit,
    private val onDateSelect: (String) -> Unit,
    private val currentSelectedDate: Calendar?
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        buildLazyColumn(scope)
    }

    private fun buildLazyColumn(scope: LazyListScope) {
        // Without a course nothing is added, so the list stays empty and none of the callbacks can
        // fire.
        val course = data.course ?: return

        // 1. Header (always first)
        scope.item {
            HeaderItemRenderer(course, data, onHeaderClick).renderHeader()
        }

        // 2. Related info (non-trial membership only)
        if (!viewState.isTrialMembership) {
            val relatedInfo = data.course?.relatedInfo?.courseRelatedInfoFragment
            if (relatedInfo != null) {
                scope.item {
                    CourseDetailComposables.Divider()
                }
                scope.item {
                    DetailItemRenderer(relatedInfo, onRelatedInfoClick, course).renderDetail()
                }
            }
        }

        // This divider is always added and separates the header or related info from what follows.
        scope.item {
            CourseDetailComposables.Divider()
        }

        // 3. Tags
        if (course.courseIntroductionsFragment.courseIntroductions.isNotEmpty()) {
            scope.item {
                TagListItemRenderer(course).renderTags()
            }
        }

        // 4. Completed section or missions
        if (viewState.allMissionsConfirmed) {
            scope.item {
                CourseDetailComposables.Divider()
            }
            scope.item {
                SectionItemRenderer(videoPlaybackState).renderSection()
            }
            scope.item {
                CourseDetailComposables.Divider()
            }
        } else {
            val courseMissionInfo = course.courseMissionInfo
            // When the mission info is null or the monthly list is empty, section 4 adds nothing
            // at all.
            if (courseMissionInfo != null && courseMonthlyMissions.isNotEmpty()) {
                scope.item {
                    CourseDetailComposables.MissionTitle()
                }
                scope.item {
                    CalendarItemRenderer(
                        courseMissionInfo = courseMissionInfo,
                        courseMonthlyMissions = courseMonthlyMissions,
                        onCalendarDismiss = onCalendarDismiss,
                        onDateSelect = onDateSelect,
                        currentSelectedDate = currentSelectedDate
                    ).renderCalendar()
                }
                scope.item {
                    CourseDetailComposables.MissionTitle()
                }
            }
        }

        // 5. Topics
        CourseDetailComposables.Topics(
            scope = scope,
            bundles = course.bundles.map { it.bundleCardFragment },
            lastStudiedLesson = data.lastStudiedLesson,
            expandedTopicCodes = viewState.expandTopicCodeSet,
            courseProgress = viewState.isTrialMembership,
            onTopicClicked = onBundleClick,
            onLessonClicked = onTopicClick
        )
    }
}
