/*
 * Holds the state of a screen that edits a list of page ranges for one subject code, read from
 * saved navigation state. Page-range data is loaded when the view model is created and stored as
 * the content of a single ViewState flow. The UI edits that content in place by index, then calls
 * register to send the ranges. Register writes any validation messages back into the state and
 * raises a one-off success event when that list comes back empty.
 */
package jp.ellanix.tara.original.feature.alnoVio.galsaFen

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import alnoVio.galsaFen.AlnoVioGalsaFenData
import alnoVio.galsaFen.AlnoVioRepository
import app.support.EventWrapper
import app.support.collectApiResult

@HiltViewModel
class GalsaFenViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val apolloWrapper: AlnoVioRepository,
) : ViewModel() {
    /**
     * content stays null until a load delivers data, and all the edit methods leave state
     * unchanged while it is null.
     */
    data class ViewState(
        val isLoading: Boolean,
        val error: GalsaFenError?,
        val content: AlnoVioGalsaFenData?,
        val validationError: List<String>?,
    ) {
        companion object {
            val empty = ViewState(
                isLoading = false,
                error = null,
                content = null,
                validationError = null,
            )
        }
    }

    /**
     * Separate subtypes let the UI tell a failed load from a failed registration, each keeping its
     * Throwable.
     */
    sealed class GalsaFenError {
        data class GetAlnoVioGalsaFenError(val throwable: Throwable) : GalsaFenError()
        data class RegisterAlnoVioGalsaFenError(val throwable: Throwable) : GalsaFenError()
    }

    sealed class GalsaFenEvent {
        data object SuccessGalsaFen : GalsaFenEvent()
    }

    private val _viewState = MutableStateFlow(ViewState.empty)
    val viewState = _viewState.asStateFlow()

    /**
     * Stays null until the first successful registration.
     */
    private val _event = MutableStateFlow<EventWrapper<GalsaFenEvent>?>(null)
    val event = _event.asStateFlow()

    /**
     * checkNotNull throws IllegalStateException during construction if the navigation argument is
     * absent, so the screen cannot exist without a subject code.
     */
    private val subjectCode =
        checkNotNull(savedStateHandle.get<SubjectCode>("args_page_range_setting_subject_code"))

    init {
        loadPageRanges()
    }

    /**
     * Only the element at index is replaced, so index 1 of three ranges changes just the second
     * start page; an index out of range matches nothing and leaves the list as it was.
     */
    fun updateStartPage(index: Int, page: String) {
        _viewState.update { emptyState ->
            emptyState.copy(
                content = emptyState.content?.let { content ->
                    content.copy(
                        pageRangeInputs = content.pageRangeInputs.mapIndexed { i, pageRange ->
                            if (i == index) pageRange.copy(startPage = page)
                            else pageRange
                        }
                    )
                }
            )
        }
    }

    fun updateEndPage(index: Int, page: String) {
        _viewState.update { emptyState ->
            emptyState.copy(
                content = emptyState.content?.let { content ->
                    content.copy(
                        pageRangeInputs = content.pageRangeInputs.mapIndexed { i, pageRange ->
                            if (i == index) pageRange.copy(endPage = page)
                            else pageRange
                        }
                    )
                }
            )
        }
    }

    /**
     * Removes by position, so later ranges shift down by one, and with three ranges, removing
     * index 0 leaves the old indices 1 and 2 at 0 and 1; an index out of range removes nothing.
     */
    fun removePageRange(index: Int) {
        _viewState.update { emptyState ->
            emptyState.copy(
                content = emptyState.content?.let { content ->
                    content.copy(
                        pageRangeInputs = content.pageRangeInputs.filterIndexed { i, _ -> i != index }
                    )
                }
            )
        }
    }

    /**
     * Appends a blank range at the end, so the new entry's index equals the old list size.
     */
    fun addPageRange() {
        _viewState.update { emptyState ->
            emptyState.copy(
                content = emptyState.content?.let { content ->
                    content.copy(
                        pageRangeInputs = content.pageRangeInputs + PageRangeInput.EMPTY
                    )
                }
            )
        }
    }

    fun clearValidationError() {
        _viewState.update { state -> state.copy(error = null) }
    }

    fun register() {
        // Returns silently when nothing is loaded yet or the loaded content has no subject code.
        val content = _viewState.value.content ?: return
        val alnoVioId = content.alnoVioId
        val subjectCode = content.subjectCode ?: return
        viewModelScope.launch {
            // Sends the ranges as they are at the moment of the call, so edits made while the
            // request runs are not included.
            collectApiResult(apolloWrapper.updatePageRanges(
                alnoVioId = alnoVioId,
                subjectCode = subjectCode,
                pageRangeInputs = content.pageRangeInputs,
            )) { result ->
                _viewState.update { state ->
                    state.copy(
                        isLoading = result.isLoading,
                        error = result.errorOrNull?.let(GalsaFenError::RegisterAlnoVioGalsaFenError),
                        validationError = result.dataOrNull
                    )
                }
                // An empty validation result means the ranges were registered
                if (result.dataOrNull?.isEmpty() == true) {
                    _event.value = EventWrapper(GalsaFenEvent.SuccessGalsaFen)
                }
            }
        }
    }

    /**
     * Every result overwrites content with dataOrNull, so any result without data, such as one
     * carrying an error, sets content to null and drops unsaved edits.
     */
    fun loadPageRanges() {
        viewModelScope.launch {
            // Uses the subject code from saved state, not the one inside content that register
            // sends.
            collectApiResult(apolloWrapper.loadSubjectData(subjectCode))
                { result ->
                    _viewState.update { state ->
                        state.copy(
                            isLoading = result.isLoading,
                            error = result.errorOrNull?.let(GalsaFenError::GetAlnoVioGalsaFenError),
                            content = result.dataOrNull,
                        )
                    }
                }
        }
    }
}
