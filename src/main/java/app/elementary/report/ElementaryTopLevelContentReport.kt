/*
 * Holds a report's __typename and one optional wrapper per type condition. Each wrapper is set
 * only when its condition matches, so both, one or neither may be non-null.
 */
package app.elementary.report

data class ElementaryTopLevelContentReport(
  val __typename: String,
  val onElementaryCourseReport: OnElementaryCourseReport?,
  val onElementaryDeletedContentReport: OnElementaryDeletedContentReport?,
) : A4.w_2.a_2 {
  data class OnElementaryCourseReport(
    val elementaryCourseReportFragment: SubjectReport,
  )

  data class OnElementaryDeletedContentReport(
    val elementaryDeletedContentReportFragment: ElementaryDeletedContentReportFragment,
  )
}
