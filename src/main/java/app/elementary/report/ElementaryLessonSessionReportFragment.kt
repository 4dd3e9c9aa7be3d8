/*
 * Models a report fragment whose __typename decides which nullable report slot is filled: the
 * question session one or the slide session one.
 */
package app.elementary.report

import com.apollographql.apollo.api.Fragment

data class ElementaryLessonSessionReportFragment(
    val __typename: String,
    val onElementaryQuestionSessionReport: OnElementaryQuestionSessionReport?,
    val onElementarySlideSessionReport: OnElementarySlideSessionReport?,
) : Fragment.Data {
    /**
     * Each wrapper holds one nested fragment, so a slot is either null or complete.
     */
    data class OnElementaryQuestionSessionReport(
        val elementaryQuestionSessionReportFragment: ElementaryQuestionSessionReportFragment,
    )

    data class OnElementarySlideSessionReport(
        val elementarySlideSessionReportFragment: ElementarySlideSessionReportFragment,
    )
}
