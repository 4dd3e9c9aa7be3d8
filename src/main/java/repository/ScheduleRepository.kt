/*
 * Wraps the Apollo client for the regular-exam form: one query loads the form's data and one
 * mutation registers a schedule. Each is returned as an ApiResult with no further mapping.
 */
package repository

import app.graphql.operations.AlnoVioScheduleRegisterQuery
import app.graphql.operations.RegisterAlnoVioScheduleMutation
import app.input.InsertMyAlnoVioWithValidationInput
import app.support.ApiResult
import app.support.ApolloApiClient
import com.apollographql.apollo.api.Optional
import javax.inject.Inject
import kotlinx.datetime.LocalDate

/**
 * The regular-exam registration form's data and its register call (written from its caller,
 * AlnoVioScheduleRegisterViewModel; no definition stands in the source).
 */
class ScheduleRepository @Inject constructor(private val api: ApolloApiClient) {
    /**
     * The flag is passed straight into the query's constructor.
     */
    fun fetchAlnoVioKinds(skipAlnoVioKinds: Boolean): ApiResult<AlnoVioScheduleRegisterQuery.Data> =
        api.query { AlnoVioScheduleRegisterQuery(skipAlnoVioKinds) }

    fun registerAlnoVioSchedule(
        gradeId: String,
        alnoVioKindId: String,
        examStartDate: LocalDate,
        examEndDate: LocalDate,
        isDraft: Boolean,
    ): ApiResult<RegisterAlnoVioScheduleMutation.Data> = api.mutate {
        // The parameters are renamed in the input: isDraft is sent as confirmedToRecreateMissions
        // and gradeId as gradeCode. clientMutationId is Optional.Absent, so Apollo leaves that
        // field out.
        RegisterAlnoVioScheduleMutation(
            InsertMyAlnoVioWithValidationInput(
                clientMutationId = Optional.Absent,
                confirmedToRecreateMissions = isDraft,
                endDate = examEndDate,
                gradeCode = gradeId,
                alnoVioKindId = alnoVioKindId,
                startDate = examStartDate,
            )
        )
    }
}
