/*
 * Wraps two GraphQL mutations on the API client and maps the data they return into the types the
 * learning screens use.
 */
package jp.ellanix.tara.student.feature.learn

import A4.I_2
import app.graphql.elementary.FinishOnboardingMutation
import app.graphql.elementary.StartLessonSessionMutation
import app.input.FinishOnboardingInput
import app.input.StartLessonSessionInput
import app.support.ApiResult
import app.support.ApolloApiClient as TaraApiClient

class LearnRepository(
    private val api: TaraApiClient,
) {
    /**
     * Runs the finish-onboarding mutation with default input and returns only its finishOnboarding
     * field.
     */
    fun getLessonList(): ApiResult<FinishOnboardingMutation.FinishOnboarding> = api.mutate {
        FinishOnboardingMutation(FinishOnboardingInput())
    }.map {
        it.finishOnboarding
    }

    fun getLessonDetail(
        lessonCode: String,
        topicCode: String,
        missionId: String?,
        forceEducationalPriority: Boolean,
        tarasearchRefValue: String?,
    ): ApiResult<MissionDueSection> = api.mutate {
        // The forceEducationalPriority flag is sent as the isRestudy input.
        StartLessonSessionMutation(
            StartLessonSessionInput(
                missionId = I_2.a(missionId),
                isRestudy = I_2.a(forceEducationalPriority),
                tarasearchRefValue = I_2.a(tarasearchRefValue),
                lessonCode = lessonCode,
                topicCode = topicCode,
            )
        )
    }.map { data ->
        val session = data.startLessonSession.onStartLessonSessionResult
        // A session result gives Started. Otherwise the reason comes from the authorization error,
        // and checkNotNull throws IllegalStateException if that error or its reason is missing.
        if (session != null) {
            MissionDueSection.Started(session.lessonSession)
        } else {
            MissionDueSection.AlnoVioKindSelectViewState(
                reason = checkNotNull(data.startLessonSession.onAuthorizationError?.reason),
            )
        }
    }
}
