package apollo

import app.graphql.operations.AlnoVioKindsQuery
import app.graphql.operations.JuniorHighGradesQuery
import app.support.ApiResult
import app.support.ApolloApiClient
import javax.inject.Inject

/**
 * The grade and exam-kind lists of the regular-exam registration pickers (written from its
 * callers, AlnoVioGradeSelectViewModel and AlnoVioKindViewModel; no definition stands in the source).
 */
class ApolloWrapper @Inject constructor(private val api: ApolloApiClient) {
    /**
     * Each call builds a new query and returns its result as an ApiResult. This one fetches the
     * grades.
     */
    fun execute(): ApiResult<JuniorHighGradesQuery.Data> = api.query { JuniorHighGradesQuery() }

    fun fetchAlnoVioKinds(): ApiResult<AlnoVioKindsQuery.Data> = api.query { AlnoVioKindsQuery() }
}
