/*
 * Keeps two persisted counters in the preferences store, each observed as a flow that defaults to
 * 0. Each increment reads the current value once and then writes the next value back under the
 * same key.
 */
package app.auth

import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class AttemptCounterRepository(
    private val preferencesStore: UserPreferencesRepository,
) : CourseCardMissionCardsFragment {
    override suspend fun incrementAttemptCount() {
        // first() takes one snapshot, so the read and the later write are separate steps.
        val prev = observeAttemptCount().first()
        // Wraps to 0 at Int.MAX_VALUE instead of overflowing to a negative value, so 5 becomes 6
        // but Int.MAX_VALUE becomes 0.
        val next = if (prev == Int.MAX_VALUE) {
            0
        } else {
            prev.inc()
        }
        preferencesStore.update(
            key = PrefKey.JuniorHighVideoInstructionFinishedCountKey,
            value = next,
        )
    }

    override suspend fun resetAttemptCount() {
        preferencesStore.update(
            key = PrefKey.JuniorHighVideoInstructionFinishedCountKey,
            value = 0,
        )
    }

    /**
     * Uses the same read-then-write wrap scheme as incrementAttemptCount, against the lock
     * counter's key.
     */
    override suspend fun incrementLockCount() {
        val prev = observeLockCount().first()
        val next = if (prev == Int.MAX_VALUE) {
            0
        } else {
            prev.inc()
        }
        preferencesStore.update(
            key = PrefKey.JuniorHighInAppReviewAttemptCountKey,
            value = next,
        )
    }

    override suspend fun resetLockCount() {
        preferencesStore.update(
            key = PrefKey.JuniorHighInAppReviewAttemptCountKey,
            value = 0,
        )
    }

    override fun observeAttemptCount(): Flow<Int> {
        return preferencesStore.observe(PrefKey.JuniorHighVideoInstructionFinishedCountKey, 0)
    }

    override fun observeLockCount(): Flow<Int> {
        return preferencesStore.observe(PrefKey.JuniorHighInAppReviewAttemptCountKey, 0)
    }
}
