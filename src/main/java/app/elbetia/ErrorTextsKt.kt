/*
 * Maps a Throwable to localized error strings for composables. A NetworkError gets the network
 * title and message, and any other throwable gets the generic API title and message.
 */
package app.elbetia

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.network.NetworkError
import app.resources.R

@Composable
fun Throwable.errorTitle(): String {
    return when (this) {
        is NetworkError -> stringResource(R.string.network_error_title)
        else -> stringResource(R.string.api_error_title)
    }
}

@Composable
fun Throwable.errorMessage(): String {
    return when (this) {
        is NetworkError -> stringResource(R.string.network_error_message)
        else -> stringResource(R.string.api_error_message)
    }
}
