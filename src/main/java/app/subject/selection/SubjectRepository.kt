/*
 * Wraps an injected Apollo client to read the pre-selected state of learning subjects and to
 * submit a chosen set of subject codes. Both calls hand the client's ApiResult back to the caller
 * without further handling.
 */
package app.subject.selection

import javax.inject.Inject
import com.apollographql.apollo.api.Optional
import app.graphql.operations.LearningSubjectPreSelectedStateQuery
import app.graphql.operations.MissionSettingSelectLearningSubjectsMutation
import app.input.SelectLearningSubjectsInput
import app.support.ApiResult
import app.support.ApolloApiClient

class SubjectRepository @Inject constructor(
    private val api: ApolloApiClient
) {
    /**
     * 学習科目の事前選択状態を取得する
     */
    fun fetchAllSubjects(): ApiResult<List<LearningSubjectPreSelectedStateQuery.LearningSubjectPreSelectedState>> {
        // map replaces the query's Data with just its learningSubjectPreSelectedState list.
        return api.query { LearningSubjectPreSelectedStateQuery() }.map { data ->
            data.learningSubjectPreSelectedState
        }
    }

    /**
     * 指定のコードの学習科目を選択する
     */
    fun fetchSubjectsByCodes(selectedSubjectCodeList: List<String>): ApiResult<MissionSettingSelectLearningSubjectsMutation.Data> {
        return api.mutate {
            // This sends a mutation rather than a query. The first input field is Optional.Absent,
            // so it is left out of the request. The codes list is sent exactly as given, including
            // an empty list.
            MissionSettingSelectLearningSubjectsMutation(
                SelectLearningSubjectsInput(
                    Optional.Absent,
                    subjects = selectedSubjectCodeList
                )
            )
        }
    }
}
