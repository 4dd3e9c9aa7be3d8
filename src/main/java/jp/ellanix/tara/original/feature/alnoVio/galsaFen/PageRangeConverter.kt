/*
 * Maps between server page ranges for one subject and editable text rows, and back into a single
 * mutation input.
 */
package jp.ellanix.tara.original.feature.alnoVio.galsaFen

import app.graphql.operations.AlnoVioGalsaFenQuery
import input.PageRangeValue
import app.input.SubjectPageRangesInput
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

fun List<AlnoVioGalsaFenQuery.PageRange>.toPageRangeInputs(subjectCode: SubjectCode): List<PageRangeInput> {
  val pageRanges = filter { it.subject.code == subjectCode }
  return if (pageRanges.isEmpty()) {
    // Yields one blank row when the subject has no ranges, e.g. for a first-time setup.
    listOf(PageRangeInput.EMPTY)
  } else {
    pageRanges.map { PageRangeInput(it.startPage.toString(), it.endPage.toString()) }
  }
}

/**
 * A lone EMPTY row sends no ranges; otherwise unparsable text becomes 0, so ("5", "") sends 5..0.
 */
fun List<PageRangeInput>.toGalsaFen(subjectCode: SubjectCode): List<SubjectPageRangesInput> {
  return listOf(
    SubjectPageRangesInput(
      pageRanges =
      if (size == 1 && first() == PageRangeInput.EMPTY) emptyList()
      else map { PageRangeValue(startPage = it.startPage.toIntOrNull() ?: 0, endPage = it.endPage.toIntOrNull() ?: 0) },
      subjectCode = subjectCode
    )
  )
}
