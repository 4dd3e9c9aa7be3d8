/*
 * Sends the mutation that saves the user's schoolbook series choices, packing selected series
 * codes and not-applicable subject codes into one input and returning the client's mutate result
 * unchanged.
 */
package schoolbook

import javax.inject.Inject
import com.apollographql.apollo.api.Optional
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import app.graphql.elementary.UpdateMySchoolbookSeriesListMutation
import app.input.SchoolbookSeriesInput
import app.support.ApolloApiClient as ApiApiClient

class SchoolbookSeriesApiWrapper @Inject constructor(private val api: ApiApiClient) {

    fun fetchSchoolbookSeries(
        schoolbookSeriesCodes: List<String>,
        schoolbookSeriesNotApplicableSubjectCodes: List<SubjectCode>,
    ) = api.mutate {
        // The leading Optional.Absent leaves the input's first field out of the request rather
        // than sending null.
        UpdateMySchoolbookSeriesListMutation(
            SchoolbookSeriesInput(
                Optional.Absent,
                schoolbookSeriesNotApplicableSubjectCodes = schoolbookSeriesNotApplicableSubjectCodes,
                selectedSchoolbookSeriesCodes = schoolbookSeriesCodes
            ),
        )
    }
}
