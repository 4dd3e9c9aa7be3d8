/*
 * Wraps the Apollo client with two calls: a ProfileResponse query, and an
 * InsertMyAlnoVioAutomatically mutation that carries the confirmedToRecreateMissions flag. Each
 * call passes a small factory that builds the operation when invoked, instead of passing a ready
 * operation object.
 */
package examschedule

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import app.graphql.operations.InsertMyAlnoVioAutomaticallyMutation
import app.graphql.operations.ProfileResponse
import app.input.InsertMyAlnoVioAutomaticallyInput
import app.support.ApolloApiClient

class ExamScheduleApi(
  private val api: ApolloApiClient,
) {
  /**
   * The query takes no parameters, so one shared factory instance serves every call.
   */
  fun fetchDefault() = api.query(DefaultRequestFactory.instance)

  fun fetchWithFlag(confirmedToRecreateMissions: Boolean) = api.mutate(FlaggedRequestFactory(confirmedToRecreateMissions))

  private class DefaultRequestFactory private constructor(): () -> Query<ProfileResponse.Data> {

    override fun invoke(): Query<ProfileResponse.Data> = ProfileResponse()

    companion object {
      // This is the single instance, since the private constructor stops callers from creating
      // others.
      val instance = DefaultRequestFactory()
    }
  }

  private class FlaggedRequestFactory(private val confirmedToRecreateMissions: Boolean): () -> Mutation<InsertMyAlnoVioAutomaticallyMutation.Data> {
    /**
     * clientMutationId is left Optional.Absent so it is left out of the input, and only the
     * confirmation flag varies between calls.
     */
    override fun invoke(): Mutation<InsertMyAlnoVioAutomaticallyMutation.Data> = InsertMyAlnoVioAutomaticallyMutation(
      InsertMyAlnoVioAutomaticallyInput(
        clientMutationId = Optional.Absent,
        confirmedToRecreateMissions = confirmedToRecreateMissions
      )
    )
  }
}
