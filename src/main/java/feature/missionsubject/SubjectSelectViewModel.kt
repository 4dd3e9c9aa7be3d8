/*
 * Holds the state for a screen where learning subjects are listed by subject type, selected and
 * saved. Creating the view model starts a fetch of all subjects. Each state that collectApiResult
 * reports for a request is written into one ViewState, which is exposed as a StateFlow.
 * toggleSubject changes selections only in local state. saveSelectedSubjects sends the selected
 * codes and, once the save reaches content, publishes a success event on result. Both requests
 * write their loading flag and error into the same fields.
 */
package feature.missionsubject

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.support.EventWrapper
import app.support.LoadState
import app.support.collectApiResult
import feature.learning.subject.LearningSubjectSelectedStateFragment as LearningSubjectSelectedState
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SubjectSelectViewModel @Inject constructor(
    private val apolloWrapper: SubjectDataSource
    ) : ViewModel() {

    sealed class Failure {
        data class GetLearningSubjectSelectedStateListError(val throwable: Throwable) : Failure()
        data class SelectLearningSubjectsError(val throwable: Throwable) : Failure()
    }

    sealed class SelectResult {
        data object SelectLearningSubjectsSuccess : SelectResult()
    }

    data class ViewState(
        val isLoading: Boolean,
        val error: Failure?,
        val selectedSubjectType: SubjectType,
        val learningSubjectSelectedStateList: List<LearningSubjectSelectedState>?
    ) {
        /**
         * False both when the list is null and when no subject is selected.
         */
        val hasSelectedSubjects: Boolean
            get() = learningSubjectSelectedStateList.orEmpty().any { it.selected }

        /**
         * Example: A selected and B not gives {A}. A null list gives an empty set.
         */
        val selectedSubjectCodes: Set<SubjectCode>
            get() = learningSubjectSelectedStateList
                ?.filter { it.selected }
                ?.map { it.subject.code }
                ?.toSet()
                .orEmpty()

        /**
         * Null until subjects load. Filtering only affects what is shown, so selections of other
         * types are kept in the full list.
         */
        val subjectsOfSelectedType: List<LearningSubjectSelectedState>?
            get() = learningSubjectSelectedStateList?.filter { it.subject.type == selectedSubjectType }

        companion object {
            val defaultState = ViewState(
                isLoading = false,
                error = null,
                selectedSubjectType = SubjectType.MAIN,
                learningSubjectSelectedStateList = null
            )
        }
    }

    private val mutableState = MutableStateFlow(ViewState.defaultState)
    val state = mutableState.asStateFlow()

    /**
     * Stays null until a save first reaches content.
     */
    private val mutableResult = MutableStateFlow<EventWrapper<SelectResult>?>(null)
    val result = mutableResult.asStateFlow()

    init {
        loadSubjects()
    }

    fun selectSubjectType(subjectType: SubjectType) {
        mutableState.update { it.copy(selectedSubjectType = subjectType) }
    }

    fun loadSubjects() {
        viewModelScope.launch {
            collectApiResult(
                apolloWrapper.fetchAllSubjects()
            ) {
                // Every reported state replaces the loading flag, error and list. A state with no
                // data sets the list to null.
                mutableState.update { viewState ->
                    viewState.copy(
                        isLoading = it.isLoading,
                        error = it.errorOrNull?.let { throwable ->
                            Failure.GetLearningSubjectSelectedStateListError(throwable)
                        },
                        learningSubjectSelectedStateList = it.dataOrNull?.map { selectedState ->
                            selectedState.learningSubjectSelectedStateFragment
                        }
                    )
                }
            }
        }
    }

    fun toggleSubject(subjectCode: SubjectCode) {
        mutableState.update { viewState ->
            viewState.copy(
                learningSubjectSelectedStateList = viewState.learningSubjectSelectedStateList?.map {
                    // Only the matching code flips; every other entry keeps its flag. If the list
                    // is null, it stays null and nothing changes.
                    it.copy(selected = if (it.subject.code == subjectCode) !it.selected else it.selected)
                }
            )
        }
    }

    fun saveSelectedSubjects() {
        // The codes are read before launching, so toggles made during the request do not change
        // what is sent.
        val selectedSubjectCodes = checkNotNull(mutableState.value.selectedSubjectCodes)
        viewModelScope.launch {
            collectApiResult(
                apolloWrapper.fetchSelectedSubjects(selectedSubjectCodes.toList())
            ) {
                // The subject list is left untouched here, so selections still show while saving
                // or after an error.
                mutableState.update { viewState ->
                    viewState.copy(
                        isLoading = it.isLoading,
                        error = it.errorOrNull?.let { throwable ->
                            Failure.SelectLearningSubjectsError(throwable)
                        }
                    )
                }

                // Only content raises the event; failures surface only through the state's error.
                if (it is LoadState.Content) {
                    mutableResult.value = EventWrapper(SelectResult.SelectLearningSubjectsSuccess)
                }
            }
        }
    }
}
