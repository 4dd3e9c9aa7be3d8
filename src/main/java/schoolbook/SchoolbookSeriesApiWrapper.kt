package schoolbook

import javax.inject.Inject
import app.context.Optional
import app.graphql.operations.UpdateMySchoolbookSeriesListMutation
import app.input.SchoolbookSeriesInput
import app.support.ApolloApiClient as ApiApiClient

class SchoolbookSeriesApiWrapper @Inject constructor(private val api: ApiApiClient) {

    fun fetchSchoolbookSeries(
        schoolbookSeriesCodes: List<String>,
        schoolbookSeriesNotApplicableSubjectCodes: List<String>,
    ) = api.query {
        // The first input field is always sent as absent. Both code lists go through as given,
        // including when empty.
        UpdateMySchoolbookSeriesListMutation(
            SchoolbookSeriesInput(
                Optional.Absent,
                notApplicableSubjectCodes = schoolbookSeriesNotApplicableSubjectCodes,
                codes = schoolbookSeriesCodes
            ),
        )
    }
}
