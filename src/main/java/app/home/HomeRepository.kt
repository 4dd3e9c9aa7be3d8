/*
 * Wraps an ApolloApiClient to load the home screen and send the mutations the screen triggers.
 * fetchHomeData runs a mutation that calculates the recommended-lessons state alongside a home
 * query and merges their flows into HomeData plus the next onboarding savepoint. The other three
 * methods each send one mutation and return whatever api.mutate returns.
 */
package app.home

import app.input.PassElementaryOnboardingSavepointInput
import app.input.UpdateRecommendedLessonAnimationStatusInput
import app.mission.mutation.MissionMutation
import app.mission.mutation.ElementaryHomeQuery
import app.mission.mutation.PassElementaryOnboardingSavepointMutation
import app.mission.mutation.UpdateMissionAnimationStatusMutation
import app.mission.mutation.UpdateMissionsStateAnimationStatusMutation
import app.support.ApiResult
import app.support.ApolloApiClient
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint
import kotlinx.coroutines.flow.combine

class HomeRepository(
    private val api: ApolloApiClient,
) {
    /**
     * Emits only once both flows have produced a value, then again whenever either one changes,
     * pairing the assembled data with the next onboarding savepoint.
     */
    fun fetchHomeData(): ApiResult<Pair<HomeData, ElementaryOnboardingSavepoint?>> {
        // If the mutation result lacks calculateRecommendedLessonsState or its
        // recommendedLessonsState, the map step throws RecommendedLessonsStateNotFoundException,
        // so HomeData is never built from a missing state. Every other field is read directly from
        // the query result.
        return ApiResult(
            api
                .mutate { MissionMutation()
                }.map { it.calculateRecommendedLessonsState?.recommendedLessonsState ?: throw RecommendedLessonsStateNotFoundException()
                }.flow
                .combine(
                    api
                        .query { ElementaryHomeQuery()
                        }.flow,
                ) { recommendedLessonsState, query ->
                    HomeData(
                        recommendedLessonsState = recommendedLessonsState,
                        achievementBadgeStatusBarItemFragment =
                            query.achievementBadgeStatus.achievementBadgeStatusBarItemFragment,
                        consecutiveDaysCount = query.studyStreak.currentDays,
                        landenixCoinCount = query.myLandenixCoin.amount,
                        achievementBadgeEarnedFragment = query.achievementBadgeEarnedFragment,
                        calvoTraLockedStatus = query.calvoTraLockedStatus,
                        enableAchievementBadge = query.enableAchievementBadge.enabled,
                    ) to query.nextElementaryOnboardingSavepoint
                },
        )
    }

    /**
     * Wraps the given savepoint in PassElementaryOnboardingSavepointInput. The next savepoint to
     * show comes back through fetchHomeData's query, not from this call.
     */
    fun saveOnboardingSavepoint(savepoint: ElementaryOnboardingSavepoint) =
        api.mutate {
            PassElementaryOnboardingSavepointMutation(
                PassElementaryOnboardingSavepointInput(
                    savepoint = savepoint,
                ),
            )
        }

    /**
     * Sends UpdateMissionAnimationStatusMutation for the single lesson whose id is passed, as
     * recommendedLessonId.
     */
    fun fetchLesson(lessonId: String) =
        api.mutate {
            UpdateMissionAnimationStatusMutation(
                UpdateRecommendedLessonAnimationStatusInput(
                    recommendedLessonId = lessonId,
                ),
            )
        }

    /**
     * Takes no input, unlike fetchLesson, which targets one lesson id.
     */
    fun fetchHomeSummary() = api.mutate { UpdateMissionsStateAnimationStatusMutation() }
}
