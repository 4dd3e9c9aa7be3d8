/*
 * Holds a lesson report's name and its session reports, each pairing a __typename with an
 * ElementaryLessonSessionReportFragment.
 */
package app.elementary.report

data class ElementaryLessonReportFragment(
    val name: String,
    val lessonSessionReports: List<LessonSessionReport>,
) : A4.w_2.a_2 {
    data class LessonSessionReport(
        val __typename: String,
        val elementaryLessonSessionReportFragment: ElementaryLessonSessionReportFragment,
    )
}
