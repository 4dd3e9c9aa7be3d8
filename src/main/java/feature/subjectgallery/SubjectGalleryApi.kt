/*
 * Runs the all-subjects GraphQL query through the injected Apollo client and maps the result down
 * to its subjects field.
 */
package feature.subjectgallery

import javax.inject.Inject
import app.graphql.operations.AllSubjectsQuery
import app.support.ApolloApiClient

class SubjectGalleryApi @Inject constructor(private val api: ApolloApiClient) {
    fun buildService() = api.query {
        AllSubjectsQuery()
    }
        .map { it.subjects }
}
