/*
 * Holds a topic's name, code and lesson list, each lesson wrapping a LessonReportFragment.
 */
package app.elementary.report

data class TopicReportFragment(
        val name: String,
        val code: String,
        val lessonReports: List<LessonReport>,
    ) : A4.w_2.a_2 {

    data class LessonReport(
        val lessonReportFragment: LessonReportFragment,
    )
}
