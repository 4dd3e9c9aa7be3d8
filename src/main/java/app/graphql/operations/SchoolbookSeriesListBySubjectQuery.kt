/*
 * Defines a GraphQL query that lists the schoolbook series for one SubjectCode. d passes that code
 * to SubjectCodeWriter for the subjectCode variable. SeriesListAdapter then builds Data, where
 * each entry wraps a SchoolbookSeriesFragment.
 */
package app.graphql.operations

import app.elementary.report.SchoolbookSeriesFragment
import app.graphql.adapter2.SeriesListAdapter
import app.graphql.adapter2.SubjectCodeWriter
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

data class SchoolbookSeriesListBySubjectQuery(
    val subjectCode: SubjectCode
) : A4.L_2<SchoolbookSeriesListBySubjectQuery.Data> {
  override fun a(): A4.a_2<Data> =
      A4.b_2.d(SeriesListAdapter)

  override fun b(): String = "11a2248be0ed54c08dba96d33c6228d69f93877dc16320bafe7bef7c4d84b231"

  override fun c(): String = Document.document

  override fun d(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    withDefaultValues: Boolean
  ) {
    SubjectCodeWriter.writeInput(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): String = "SchoolbookSeriesListBySubject"

  /**
   * List entries are nullable, so anything reading the list must handle null items as well as an
   * empty list.
   */
  data class Data(
    val schoolbookSeriesListBySubject: List<SchoolbookSeriesListBySubject?>
  ) : A4.G_2.a_2

  data class SchoolbookSeriesListBySubject(
    val schoolbookSeriesFragment: SchoolbookSeriesFragment
  )

  companion object Document {
    /**
     * SubjectFragment is defined in this text because SchoolbookSeriesFragment spreads it. GraphQL
     * rejects a document that uses a fragment it does not define, so removing it would break the
     * query.
     */
    val document: String =
        """query SchoolbookSeriesListBySubject(${'$'}subjectCode: SubjectCode!) { schoolbookSeriesListBySubject(subjectCode: ${'$'}subjectCode) { ...SchoolbookSeriesFragment } }  fragment SubjectFragment on Subject { code name type }  fragment SchoolbookSeriesFragment on SchoolbookSeries { code name publisher { code name } subject { ...SubjectFragment } }"""
  }
}
