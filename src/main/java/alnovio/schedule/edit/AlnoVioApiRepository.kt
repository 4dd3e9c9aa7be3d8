/*
 * Wraps an injected Apollo GraphQL client so callers get ApiResult-wrapped responses for one item
 * id: a delete mutation, a detail query and a schedule update mutation. Each method builds its
 * operation inside the lambda it hands to the client's mutate or query. Nothing is cached or
 * shared between calls.
 */
package alnovio.schedule.edit

import javax.inject.Inject
import app.graphql.operations.DeleteMyAlnoVioMutation
import app.graphql.operations.MyAlnoVioQuery as AlnoVioData
import app.graphql.operations.UpdateAlnoVioScheduleMutation
import app.input.DeleteMyAlnoVioWithValidationInput
import app.input.UpdateMyAlnoVioWithValidationInput
import app.support.ApiResult
import app.support.ApolloApiClient
import com.apollographql.apollo.api.Optional
import kotlinx.datetime.LocalDate

class AlnoVioApiRepository @Inject constructor(private val api: ApolloApiClient) {
    /**
     * Sends the delete mutation rather than a query, and passes confirmedToRecreateMissions
     * through unchanged.
     */
    fun fetchSchedule(alnoVioId: String, confirmedToRecreateMissions: Boolean): ApiResult<DeleteMyAlnoVioMutation.Data> = api.mutate {
        DeleteMyAlnoVioMutation(
            input = DeleteMyAlnoVioWithValidationInput(
                confirmedToRecreateMissions = confirmedToRecreateMissions,
                alnoVioId = alnoVioId,
            ),
        )
    }

    fun fetchExamDetail(alnoVioId: String): ApiResult<AlnoVioData.Data> = api.query {
        AlnoVioData(
            alnoVioId = alnoVioId,
        )
    }

    fun updateSchedule(
        alnoVioId: String,
        gradeCode: String,
        alnoVioKindId: String,
        startDate: LocalDate,
        endDate: LocalDate,
        confirmedToRecreateMissions: Boolean,
    ): ApiResult<UpdateAlnoVioScheduleMutation.Data> = api.mutate {
        // These arguments are positional, so their order must match the generated input's
        // constructor, and the first field is sent as absent.
        UpdateAlnoVioScheduleMutation(
            input = UpdateMyAlnoVioWithValidationInput(
                Optional.Absent,
                confirmedToRecreateMissions,
                endDate,
                gradeCode,
                alnoVioId,
                alnoVioKindId,
                startDate,
            ),
        )
    }
}
