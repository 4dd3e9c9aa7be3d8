package usecase

import app.auth.FlagRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Whether the notification permission still has to be asked for (written from its caller, the
 * elementary notification permission gate): until it has once been granted (the flag the
 * junior-high home's permission guide keeps too), again whenever the flag changes.
 */
class CheckShouldHandleNotificationPermissionUseCase @Inject constructor(
    private val flagRepository: FlagRepository,
) {
    /**
     * Emits true while the flag is false and false once it is true. A new value is emitted on each
     * flag change.
     */
    operator fun invoke(): Flow<Boolean> = flagRepository.observeFlag().map { alreadyAsked -> !alreadyAsked }
}
