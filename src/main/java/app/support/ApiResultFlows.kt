/*
 * Starts collecting an API result's flow in the receiver scope. Values are wrapped by toStateFlow,
 * so the block sees Loading first, then Content for each value, or Error if the flow fails.
 */
package app.support

import app.support.StateFlows.toStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

    fun <T> CoroutineScope.collectApiResult(
        apiResult: ApiResult<T>,
        block: suspend (LoadState<T>) -> Unit,
    ) {
        collectInScope(apiResult.flow, block)
    }

    /** The same with the scope passed first, as the decompiled callers (HomeViewModel, CurriculumViewModel) call it. */
    @JvmName("collectApiResultWithScope")
    fun <T> collectApiResult(scope: CoroutineScope, apiResult: ApiResult<T>, block: suspend (LoadState<T>) -> Unit) =
        scope.collectApiResult(apiResult, block)

    fun <T> CoroutineScope.collectInScope(flow: Flow<T>, block: suspend (LoadState<T>) -> Unit) {
        // The Job from launchIn is not kept, so collection stops only when the scope is cancelled.
        flow.toStateFlow()
            .onEach(block)
            .launchIn(this)
    }
