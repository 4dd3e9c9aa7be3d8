package app.auth

import kotlinx.coroutines.flow.Flow

/** A stored yes/no flag (written from its one implementation, [FlagRepository]). */
interface FlagSource {
    fun observeFlag(): Flow<Boolean>

    /**
     * Sets the flag only, because this interface has no call to clear it.
     */
    suspend fun markFlagSet()
}
