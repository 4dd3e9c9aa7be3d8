/*
 * Holds a mission bundle's code, name, optional page range and topics. Topic and
 * SchoolbookPageRange each wrap a single fragment value.
 */
package app.apollo.adapters

data class MissionDetailBundle(
  val code: String,
  val name: String,
  val schoolbookPageRange: SchoolbookPageRange?,
  val topics: List<Topic>
) : A4.w_2.a_2 {

  data class Topic(
    val missionDetailTopic: MissionDetailTopic
  )

  data class SchoolbookPageRange(
    val schoolbookPageRangeFragment: PageRange
  )
}
