/*
 * Runs OpeningMovieQuery through the Apollo client and returns only the movie's URL, wrapped in
 * ApiResult.
 */
package app.onboarding

import app.support.ApiResult
import app.support.ApolloApiClient
import javax.inject.Inject

class OnboardingRepositoryProvider @Inject constructor(
    private val api: ApolloApiClient
) {

    fun getSavingsRepository(): ApiResult<String> {
        return api.query { OpeningMovieQuery() }
            .map { it.elementaryOpeningMovie.url }
    }
}
