/*
 * Turns the access token stream from TaraAuthSync into one-shot JavaScript effects for the news
 * activity, and lets the page start a token refresh.
 */
package jp.ellanix.tara.student.feature.news

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.tara.auth.TaraAuthSync
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.support.EventWrapper

@dagger.hilt.android.lifecycle.HiltViewModel
internal class WebViewModel @javax.inject.Inject constructor(
    private val webViewRefreshTokenUseCase: TaraAuthSync,
) : ViewModel() {

    sealed class ViewEffect {
        data class ExecuteJavaScript(val javaScriptCode: String) : ViewEffect()
    }

    /**
     * Starts at null, so collectors see no effect until the first non-null token arrives.
     */
    private val mutableViewEffects = MutableStateFlow<EventWrapper<ViewEffect>?>(
        value = null
    )
    val viewEffects = mutableViewEffects.asStateFlow()

    init {
        viewModelScope.launch {
            webViewRefreshTokenUseCase.observeAccessToken().collect { accessToken ->
                accessToken?.let {
                    mutableViewEffects.value = EventWrapper(ViewEffect.ExecuteJavaScript(it))
                }
            }
        }
    }

    fun refreshToken() {
        // Launched in viewModelScope, so the call returns at once and the refresh is cancelled if
        // the ViewModel is cleared.
        viewModelScope.launch {
            webViewRefreshTokenUseCase.requestRefresh()
        }
    }
}
