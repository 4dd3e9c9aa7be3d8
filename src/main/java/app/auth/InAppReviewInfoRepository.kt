package app.auth

import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * The counts behind the in-app review prompt, kept in the user preferences: how many reviews were
 * requested, and how many lesson video instructions were finished (the "sessions" the prompt waits
 * for). The Play review flow itself is launched by the home screen, which holds the activity.
 */
class InAppReviewInfoRepository(
    private val preferences: UserPreferencesRepository,
) {
    /**
     * Both counts start at 0 when nothing is stored yet.
     */
    fun reviewCount(): Flow<Int> = preferences.observe(PrefKey.JuniorHighInAppReviewAttemptCountKey, 0)

    fun sessionCount(): Flow<Int> = preferences.observe(PrefKey.JuniorHighVideoInstructionFinishedCountKey, 0)

    /** A lesson page reported a finished video instruction: one more session towards the prompt. */
    suspend fun showReview() {
        // Adds one to the stored session count, so with 2 stored, 3 is written.
        preferences.update(PrefKey.JuniorHighVideoInstructionFinishedCountKey, sessionCount().first() + 1)
    }

    suspend fun waitForReviewDelay() = Unit

    suspend fun requestReviewInfo() {
        // Counts one more review attempt, so 0 becomes 1. Nothing is shown from here.
        preferences.update(PrefKey.JuniorHighInAppReviewAttemptCountKey, reviewCount().first() + 1)
    }

    suspend fun launchReviewFlow() = Unit
}
