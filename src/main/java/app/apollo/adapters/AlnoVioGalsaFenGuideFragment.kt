package app.apollo.adapters

import com.apollographql.apollo.api.Fragment
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

/**
 * Holds only the subject code of each page range; myUpcomingAlnoVio is null when the response
 * has none.
 */
data class AlnoVioGalsaFenGuideFragment(
  val myUpcomingAlnoVio: MyUpcomingAlnoVio?
): Fragment.Data {
  data class MyUpcomingAlnoVio(
    val pageRanges: List<PageRange>
  )
  data class PageRange(
    val subject: Subject
  )
  data class Subject(
    val code: SubjectCode
  )
}
