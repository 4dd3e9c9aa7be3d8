package app.mitavo

import javax.inject.Inject
import com.apollographql.apollo.api.Optional
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import app.graphql.operations.AlnoVioCoursesQuery
import app.graphql.operations.AlnoVioUpdateMySchoolbookSeriesListMutation
import app.input.SchoolbookSeriesInput
import app.support.ApiResult
import app.support.ApolloApiClient

class SchoolbookSeriesRepository @Inject constructor(private val api: ApolloApiClient) {

    /**
     * Returns the courses query result as an ApiResult; failures are carried in the result.
     */
    fun getSeries(): ApiResult<AlnoVioCoursesQuery.Data> {
        return api.query { AlnoVioCoursesQuery() }
    }

    fun fetchFilteredSeries(
        schoolbookSeriesCodes: List<String>,
        schoolbookSeriesNotApplicableSubjectCodes: List<SubjectCode>
    ): ApiResult<AlnoVioUpdateMySchoolbookSeriesListMutation.Data> {
        return api.mutate {
            // Sends an update mutation even though the method is named as a fetch; the result data
            // comes from that mutation. Series codes and not-applicable subject codes are passed
            // through unchanged, while clientMutationId is left Absent.
            AlnoVioUpdateMySchoolbookSeriesListMutation(
                SchoolbookSeriesInput(
                    clientMutationId = Optional.Absent,
                    schoolbookSeriesNotApplicableSubjectCodes = schoolbookSeriesNotApplicableSubjectCodes,
                    selectedSchoolbookSeriesCodes = schoolbookSeriesCodes
                )
            )
        }
    }
}
