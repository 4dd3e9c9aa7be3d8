/*
 * Wraps the API client with two schoolbook queries: each builds a GraphQL query, sends it through
 * the client's query call and maps the response data down to the list of schoolbook series.
 */
package app.schoolbook

import javax.inject.Inject
import com.apollographql.apollo.api.Query
import app.graphql.operations.SchoolbookData
import app.support.ApolloApiClient
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

class SchoolbookRepository @Inject constructor(private val api: ApolloApiClient) {
    /**
     * Passed to the client as the query builder; each invoke creates a new SchoolbookData query.
     */
    object SchoolbookListRequestFactory : () -> Query<SchoolbookData.Data> {
        override fun invoke(): Query<SchoolbookData.Data> = SchoolbookData()
    }

    object ListItemsSelector {
        fun extractItems(data: app.graphql.operations.SchoolbookData.Data) =
            data.registeredSchoolbookSeries
    }

    object SubjectItemsSelector {

        /**
         * Null entries are dropped, so callers see only present series.
         */
        fun extractItems(data: app.graphql.operations.SchoolbookSeriesListBySubjectQuery.Data) =
            data.schoolbookSeriesListBySubject.filterNotNull()
    }

    fun fetchSchoolbooks() =
        api.query(SchoolbookListRequestFactory).map(ListItemsSelector::extractItems)

    fun fetchSchoolbooksBySubject(subjectCode: SubjectCode) =
        api.query {
            app.graphql.operations.SchoolbookSeriesListBySubjectQuery(subjectCode)
        }.map(SubjectItemsSelector::extractItems)
}
