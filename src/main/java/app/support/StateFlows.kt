/*
 * Converts a flow into LoadState values: Loading on start and Content for each item. If the
 * upstream flow throws, the exception is reported and a final Error is emitted.
 */
package app.support

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import app.logging.Logger

object StateFlows {
    fun <T> Flow<T>.toStateFlow(): Flow<LoadState<T>> {
        return map<T, LoadState<T>> {
            LoadState.Content(it)
        }.onStart {
            emit(LoadState.Loading)
        }.catch {
            Logger.errorReporter.report(it)
            emit(LoadState.Error(it))
        }
    }
}
