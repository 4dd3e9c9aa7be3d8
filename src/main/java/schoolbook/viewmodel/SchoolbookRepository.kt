/*
 * Loads the schoolbook series of one subject through the GraphQL client.
 */
package schoolbook.viewmodel

import javax.inject.Inject
import app.graphql.operations.SchoolbookSeriesListBySubjectQuery
import app.support.ApolloApiClient
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

class SchoolbookRepository @Inject constructor(private val api: ApolloApiClient) {

  /**
   * Maps inside whatever api.query returns, so callers get the list with null entries removed.
   */
  fun loadSchoolbooks(subjectCode: SubjectCode) =
    api.query { SchoolbookSeriesListBySubjectQuery(subjectCode) }
      .map { it.schoolbookSeriesListBySubject.filterNotNull() }
}
