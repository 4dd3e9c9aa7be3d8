package onboarding.parentguide

import app.onboarding.OnboardingParentGuideEntryQuery
import app.support.ApolloApiClient
import javax.inject.Inject

/**
 * サーバーから保護者ガイドの表示内容を取得する (written from its caller,
 * OnboardingParentGuideEntryViewModel): whether the opening movie is skipped.
 */
class ApolloWrapper @Inject constructor(
    private val api: ApolloApiClient,
) {
    /**
     * Maps each query result to its skip flag, so callers get a Boolean instead of the query's
     * data.
     */
    fun requestFlow() = api.query { OnboardingParentGuideEntryQuery() }.map { it.enableSkipOnboardingMovie.enabled }
}
