/*
 * Backs the subject-selection screen. On construction it loads every subject and its preselected
 * flag from SubjectRepository, then keeps the selected codes in state. The user toggles codes
 * locally, and submitSelection sends the set back through the repository. Every API emission
 * passes through collectApiResult and rewrites isLoading and error. A Content result on submit
 * also publishes a SelectionSuccess event.
 */
package jp.ellanix.tara.original.feature.onboarding.setting

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.graphql.operations.LearningSubjectPreSelectedStateQuery as GetLearningSubjectPreSelectedStateListQuery
import app.subject.selection.SubjectRepository
import app.support.EventWrapper
import app.support.LoadState
import app.support.collectApiResult
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** 科目選択画面 ViewModel */
@HiltViewModel
class SubjectSettingViewModel @Inject constructor(private val apolloWrapper: SubjectRepository) : ViewModel() {

  /**
   * Starts with nothing selected and a null subject list, so getMainSubjects and
   * getPracticalSubjects return null until the first fetch emits data.
   */
  private val _state = MutableStateFlow(SubjectSettingState.empty)
  val stateFlow: StateFlow<SubjectSettingState> = _state.asStateFlow()

  /**
   * Null until the first successful submit; because this is a StateFlow, a collector that
   * subscribes later still receives the last wrapper.
   */
  private val _eventState = MutableStateFlow<EventWrapper<SelectionEvent>?>(null)
  val eventFlow: StateFlow<EventWrapper<SelectionEvent>?> = _eventState.asStateFlow()

  /**
   * Each call to loadSubjects launches a new collector, so reloading later adds another one.
   */
  init {
    loadSubjects()
  }

  sealed class UiErrorState {
    data class PreSelectedStateError(val throwable: Throwable) : UiErrorState() {
      override fun toString(): String {
        return "GetLearningSubjectPreSelectedStateList(throwable=$throwable)"
      }
    }

    data class SelectionError(val throwable: Throwable) : UiErrorState() {
      override fun toString(): String {
        return "SelectLearningSubjects(throwable=$throwable)"
      }
    }
  }

  data class SubjectSettingState(
      val isLoading: Boolean,
      val error: UiErrorState?,

      /** 選択された科目コードのセット */
      val selectedSubjectCodeSet: Set<SubjectCode>,

      /** 全科目群 (非選択 / 選択済) */
      private val subjectList: List<GetLearningSubjectPreSelectedStateListQuery.Subject>?
  ) {
    /** 科目が一つ以上選択されているか */
    val hasSelection: Boolean

    /** 本科目のみ */
    fun getMainSubjects() = subjectList?.filter { it.type == SubjectType.MAIN }?.map { it.subjectCardFragment }

    /** 実技科目のみ */
    fun getPracticalSubjects() = subjectList?.filter { it.type == SubjectType.PRACTICAL }?.map { it.subjectCardFragment }

    /**
     * copy() runs the constructor again, so hasSelection follows every toggle; for example, an
     * empty set gives false.
     */
    init {
      hasSelection = selectedSubjectCodeSet.isNotEmpty()
    }

    companion object {
      /**
       * The last two arguments are positional: an empty selection set and a null subject list.
       */
      val empty = SubjectSettingState(
          isLoading = false,
          error = null,
          emptySet(),
          null
      )
    }
  }

  sealed class SelectionEvent {
    object SelectionSuccess : SelectionEvent() {
      override fun equals(other: Any?): Boolean {
        return other is SelectionSuccess
      }

      override fun hashCode(): Int {
        return -1130113949
      }

      override fun toString(): String {
        return "SelectLearningSubjectsSuccess"
      }
    }
  }

  private fun toSubjectSet(
      list: List<GetLearningSubjectPreSelectedStateListQuery.LearningSubjectPreSelectedState>?): Set<SubjectCode> {
    // Keeps only entries flagged selected and removes duplicates, so [A selected, B not, A
    // selected] gives {A}; a null list gives an empty set.
    return list?.filter { it.selected }?.map { it.subject.code }?.toSet() ?: emptySet()
  }

  fun loadSubjects() {
    viewModelScope.launch {
      // Each emission replaces the whole state, so a reload discards local toggles; an emission
      // without data leaves the selection empty and the list null.
      collectApiResult(apolloWrapper.fetchAllSubjects()) { apiState ->
        _state.value = SubjectSettingState(
            isLoading = apiState.isLoading,
            error = apiState.errorOrNull?.let { UiErrorState.PreSelectedStateError(it) },
            selectedSubjectCodeSet = toSubjectSet(apiState.dataOrNull),
            subjectList = apiState.dataOrNull?.map { it.subject }
        )
      }
    }
  }

  fun submitSelection() {
    val selectedSubjects = _state.value.selectedSubjectCodeSet
        ?: throw IllegalStateException("Required value was null.")
    // The codes are read before launching, as rawValue strings, so toggles made while the request
    // runs are not sent.
    viewModelScope.launch {
      collectApiResult(apolloWrapper.fetchSubjectsByCodes(selectedSubjects.map { it.rawValue })) { apiState ->
        _state.update {
          it.copy(
              isLoading = apiState.isLoading,
              error = apiState.errorOrNull?.let { UiErrorState.SelectionError(it) }
          )
        }
        // Loading and error emissions only change state; only Content sends the event.
        if (apiState is LoadState.Content) {
          _eventState.value = EventWrapper(SelectionEvent.SelectionSuccess)
        }
      }
    }
  }

  fun toggleSubject(subjectCode: SubjectCode) {
    val selectedSubjectCodeSet = _state.value.selectedSubjectCodeSet
        ?: throw IllegalStateException("Required value was null.")

    // Adds a missing code or removes a present one, so {A} toggled with A gives {} and toggled
    // with B gives {A, B}.
    val set = if (selectedSubjectCodeSet.contains(subjectCode)) {
      selectedSubjectCodeSet - subjectCode
    } else {
      selectedSubjectCodeSet + subjectCode
    }
    _state.update { it.copy(selectedSubjectCodeSet = set) }
  }
}
