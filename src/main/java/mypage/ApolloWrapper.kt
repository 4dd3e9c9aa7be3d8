/*
 * Wraps ApolloApiClient for my page's profile with one query and three mutations; each method only
 * builds its operation inside the client's query or mutate block and returns whatever the client
 * returns.
 */
package mypage

import app.graphql.elementary.MyPageProfileQuery
import app.graphql.elementary.UpdateMySchoolMutation
import app.graphql.elementary.UpdateMySchoolbookSeriesListMutation
import app.graphql.elementary.UpdateMySchoolbookSeriesListWithPresetMutation
import app.input.SchoolbookSeriesInput
import app.input.UpdateMySchoolInput
import app.support.ApolloApiClient
import com.apollographql.apollo.api.Optional
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

/** My page's profile calls (written from MyPageProfileViewModel, its caller). */
class ApolloWrapper(
    private val api: ApolloApiClient,
) {
    fun myPageProfileQuery() = api.query { MyPageProfileQuery() }

    fun updateSchoolbookSeriesListWithPreset() = api.mutate { UpdateMySchoolbookSeriesListWithPresetMutation() }

    /**
     * A null schoolCode is still sent, because Optional.present(null) puts an explicit null in the
     * input, whereas the Absent fields are left out of it.
     */
    fun updateMySchool(schoolCode: String?) = api.mutate {
        UpdateMySchoolMutation(
            UpdateMySchoolInput(
                clientMutationId = Optional.Absent,
                schoolCode = Optional.present(schoolCode),
                unlistedSchool = Optional.Absent,
            ),
        )
    }

    /**
     * Both lists go into the input exactly as given, so an empty list is sent as an empty list
     * rather than omitted.
     */
    fun updateMySchoolbookSeries(
        schoolbookSeriesCodeList: List<String>,
        schoolbookNotApplicableSubjectsCodeList: List<SubjectCode>,
    ) = api.mutate {
        UpdateMySchoolbookSeriesListMutation(
            SchoolbookSeriesInput(
                schoolbookSeriesNotApplicableSubjectCodes = schoolbookNotApplicableSubjectsCodeList,
                selectedSchoolbookSeriesCodes = schoolbookSeriesCodeList,
            ),
        )
    }
}
