/*
 * Holds a session report's __typename with two optional parts, a question report and a video
 * report, each wrapping its own fragment. LessonSessionReportFragmentAdapter decides which parts
 * are set.
 */
package app.elementary.report

data class LessonSessionReportFragment(
    val __typename: String,
    val onQuestionSessionReport: OnQuestionSessionReport?,
    val onVideoSessionReport: OnVideoSessionReport?,
) : A4.w_2.a_2 {
    data class OnQuestionSessionReport(
        val questionSessionReportFragment: app.elementary.report.QuestionSessionReportFragment,
    )

    data class OnVideoSessionReport(
        val videoSessionReportFragment: app.elementary.report.VideoSessionReportFragment,
    )
}
