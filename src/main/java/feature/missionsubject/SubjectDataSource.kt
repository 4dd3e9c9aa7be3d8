/*
 * Wraps the Apollo client for subject selection. fetchAllSubjects runs a query and keeps only its
 * learningSubjectSelectedState field. fetchSelectedSubjects sends a mutation that saves the given
 * codes.
 */
package feature.missionsubject

import com.apollographql.apollo.api.Optional
import app.graphql.operations.LearningSubjectSelectedStateQuery
import app.graphql.operations.SelectLearningSubjectsMutation
import app.input.SelectLearningSubjectsInput
import app.support.ApolloApiClient
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import javax.inject.Inject

class SubjectDataSource @Inject constructor(private val api: ApolloApiClient) {

    fun fetchAllSubjects() =
        api.query { LearningSubjectSelectedStateQuery() }.map { result -> result.learningSubjectSelectedState }

    /**
     * Each code is sent as its raw string value. Optional.Absent leaves clientMutationId out of
     * the input.
     */
    fun fetchSelectedSubjects(selectedSubjectCodeList: List<SubjectCode>) = api.mutate {
        SelectLearningSubjectsMutation(
            SelectLearningSubjectsInput(
                clientMutationId = Optional.Absent,
                subjects = selectedSubjectCodeList.map { it.rawValue },
            ),
        )
    }
}
