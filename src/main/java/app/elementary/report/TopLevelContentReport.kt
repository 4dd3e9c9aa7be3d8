/*
 * Holds a report's __typename beside two nullable branches, one wrapping a CourseReportFragment
 * and one wrapping LessonSessionReports, each in its own nested class.
 */
package app.elementary.report

import com.apollographql.apollo.api.Fragment

data class TopLevelContentReport(
    val __typename: String,
    val onCourseReport: OnCourseReport?,
    val onDeletedContentReport: OnDeletedContentReport?,
) : Fragment.Data {
    data class OnCourseReport(
        val courseReportFragment: CourseReportFragment,
    )

    data class OnDeletedContentReport(
        val deletedContentReportFragment: LessonSessionReports,
    )
}
