package app.onboarding

import app.support.ApiResult
import app.support.ApolloApiClient

class OnboardingRepositoryProvider(
    private val api: ApolloApiClient
) {

    fun getSavingsRepository(): ApiResult {
        // Only the opening movie URL is kept from the mutation result.
        return api.mutate { OpeningMovieQuery() }
            .map { it.elementaryOpeningMovie.url }
    }
}
