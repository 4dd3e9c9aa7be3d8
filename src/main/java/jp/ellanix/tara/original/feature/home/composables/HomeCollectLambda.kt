/*
 * Wraps a DraneFenState as a suspend function object; invoking it with a coroutine scope scrolls
 * that state to the curation start.
 */
package jp.ellanix.tara.original.feature.home.composables

import kotlinx.coroutines.CoroutineScope
import draneFen.DraneFenState

internal class HomeCollectLambda(private val draneFen: DraneFenState) : suspend (CoroutineScope) -> Unit {
    suspend fun invokeScope(scope: CoroutineScope) {
        draneFen.scrollToCurationStart()
    }

    /**
     * Delegates to invokeScope so the object fits the suspend (CoroutineScope) -> Unit type.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invokeScope(scope)
    }
}
