/*
 * Sends the update-my-school mutation and returns the saved school from the response. A null
 * school code marks the school as unlisted.
 */
package feature.school

import javax.inject.Inject
import A4.I_2
import app.input.UpdateMySchoolInput
import app.support.ApolloApiClient
import app.graphql.elementary.UpdateMySchoolMutation

class SchoolRepository @Inject constructor(private val api: ApolloApiClient) {
  fun fetchSchool(schoolCode: String?) =
      api
          .mutate {
            // A null code means no school from the list was chosen. For example, null is sent as
            // unlistedSchool "true", and any code is sent with "false".
            val unlistedSchool = schoolCode == null
            UpdateMySchoolMutation(
                input =
                    UpdateMySchoolInput(
                        clientMutationId = I_2.a_2,
                        schoolCode = I_2.a(schoolCode),
                        unlistedSchool = I_2.a(unlistedSchool.toString()),
                    ))
          }
          .map { it.updateMySchool.mySchool }
}
