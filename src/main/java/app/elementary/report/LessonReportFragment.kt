/*
 * Holds a lesson's name and code with its session reports, each pairing a typename with a nested
 * session fragment.
 */
package app.elementary.report

data class LessonReportFragment(
    val name: String,
    val code: String,
    val lessonSessionReports: List<LessonSessionReport>,
) : A4.w_2.a_2 {
    data class LessonSessionReport(
        val __typename: String,
        val lessonSessionReportFragment: app.elementary.report.LessonSessionReportFragment,
    )
}
