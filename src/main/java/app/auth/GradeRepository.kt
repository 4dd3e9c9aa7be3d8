/*
 * Fetches grade data for a grade code from the signup service, returning an ApiResult whose flow
 * emits the response once it is collected.
 */
package app.auth

import app.api3.SignupApi
import app.support.ApiResult
import kotlinx.coroutines.flow.flow

class GradeRepository(
    private val ayaService: SignupApi,
) : GradeFetcher {
    override fun fetchGrade(gradeCode: String): ApiResult<GradesResponse> {
        return ApiResult(
            flow = flow {
                emit(ayaService.fetchGrade(gradeCode))
            },
        )
    }
}
