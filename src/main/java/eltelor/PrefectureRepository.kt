/*
 * Runs PrefecturesQuery through the API client and maps its result down to the prefectures field.
 */
package eltelor

import javax.inject.Inject
import app.graphql.operations.PrefecturesQuery
import app.support.ApolloApiClient

class PrefectureRepository @Inject constructor(
    private val api: ApolloApiClient,
) {
    fun buildQuery() = api.query {
        PrefecturesQuery()
    }.map {
        it.prefectures
    }
}
