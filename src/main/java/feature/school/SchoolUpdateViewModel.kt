/*
 * Holds the state for a school update screen, with the first view state taken from navigation
 * arguments read out of the SavedStateHandle. updateSchool sends the current school code to the
 * repository and follows the load states it yields. Loading and errors flow into state, while
 * success is reported only through updateResult. The screen therefore watches two flows.
 */
package feature.school

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.EventWrapper
import app.support.LoadState
import app.support.collectApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SchoolUpdateViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apolloWrapper: SchoolRepository,
) : ViewModel() {

    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val prefecture: String,
        val city: String,
        val school: String?,
        val schoolCode: String?,
    ) {
        companion object {
            /**
             * A base value with no loading, no error and blank text; the initial state copies the
             * argument fields over it, so isLoading starts false.
             */
            val EMPTY = ViewState(false, null, "", "", null, null)
        }
    }

    private val repository = ElteLorArgs(savedStateHandle)

    private val mutableState = MutableStateFlow(
        ViewState.EMPTY.copy(
            prefecture = repository.prefecture,
            city = repository.city,
            school = repository.school,
            schoolCode = repository.schoolCode,
        )
    )
    val state = mutableState.asStateFlow()

    private val mutableUpdateResult = MutableStateFlow<EventWrapper<UpdateState>?>(null)
    val updateResult = mutableUpdateResult.asStateFlow()

    fun clearError() {
        // Drops only the error and leaves the loading flag and school fields as they are.
        mutableState.update { it.copy(throwable = null) }
    }

    fun updateSchool() {
        // Read once before launching, so later state changes do not alter the request in flight; a
        // null code is passed on as is.
        val schoolCode = mutableState.value.schoolCode

        viewModelScope.launch {
            collectApiResult(apolloWrapper.fetchSchool(schoolCode)) { loadState ->
                when (loadState) {
                    is LoadState.Content -> {
                        // Success leaves state untouched and is published only as a wrapped event.
                        mutableUpdateResult.value = EventWrapper(UpdateState.SchoolUpdateDone)
                    }
                    else -> mutableState.update {
                        it.copy(
                            isLoading = loadState.isLoading,
                            throwable = loadState.errorOrNull,
                        )
                    }
                }
            }
        }
    }

    sealed class UpdateState {
        data object SchoolUpdateDone : UpdateState()
    }
}
