/*
 * Wraps a view state and an o0_2 carrier as a suspend function object. Invoking it with any
 * coroutine scope delegates to invokeScope, which does the single write.
 */
package jp.ellanix.tara.original.feature.home.composables

import Z.o0_2
import jp.ellanix.tara.original.feature.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

internal class HomeViewModelSyncLambda(
    private val state: HomeViewModel.ViewState,
    private val carrier: o0_2,
) : suspend (CoroutineScope) -> Unit {
    suspend fun invokeScope(scope: CoroutineScope) {
        // Copies the view state's banner index into the remembered screen state.
        HomeScreenIndexState.set(carrier, state.randomImageBannerIndex)
    }

    /**
     * Delegates so the object fits the suspend (CoroutineScope) -> Unit type.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invokeScope(scope)
    }
}
