package app.onboarding

import app.input.PassElementaryOnboardingSavepointInput
import app.mission.mutation.PassElementaryOnboardingSavepointMutation
import app.support.ApolloApiClient
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint
import javax.inject.Inject

/**
 * Saves that the Kikumaru introduction is done (written from its caller, OnboardingViewModel): the
 * request PassKikumaruIntroductionOnboardingSavepoint sends, passing the opening guidance movie
 * savepoint, through the one mutation the build has for it.
 */
class ItemComposeModel @Inject constructor(
    private val api: ApolloApiClient,
) {
    /**
     * A getter, so each read calls api.mutate anew; the savepoint sent is always
     * opening_guidance_movie.
     */
    val flow
        get() = api.mutate {
            PassElementaryOnboardingSavepointMutation(
                PassElementaryOnboardingSavepointInput(
                    savepoint = ElementaryOnboardingSavepoint.opening_guidance_movie,
                ),
            )
        }
}
