/*
 * Loads all subjects and exposes them, together with loading and error fields, as a single
 * StateFlow. The UI selects a subject type and reads filteredSubjects for that type's cards. Every
 * change goes through state.update with copy, so load results and type selection each change only
 * their own fields.
 */
package feature.subjectgallery

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.graphql.operations.AllSubjectsQuery
import app.support.collectApiResult

@HiltViewModel
class SubjectGalleryViewModel @Inject constructor(
    private val apolloWrapper: SubjectGalleryApi,
) : ViewModel() {
    /**
     * UI の状態
     */
    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val selectedSubjectType: SubjectType,
        val subjectList: List<AllSubjectsQuery.Subject>?,
    ) {
        /**
         * Null until data arrives; otherwise keeps only subjects whose type equals the selection
         * (MAIN at first) and maps each to its card fragment.
         */
        val filteredSubjects
            get() = subjectList?.filter { it.type == selectedSubjectType }?.map { it.subjectCardFragment }

        companion object {

            val INITIAL = ViewState(
                isLoading = false,
                throwable = null,
                selectedSubjectType = SubjectType.MAIN,
                subjectList = null,
            )
        }
    }

    private val state = MutableStateFlow(ViewState.INITIAL)
    val uiState: StateFlow<ViewState> =
        state.asStateFlow()

    init {
        // Starts loading as soon as the view model is created; loadSubjects can be called again to
        // reload.
        loadSubjects()
    }

    /**
     * 科目一覧を取得する。
     */
    fun loadSubjects() {
        viewModelScope.launch {
            collectApiResult(apolloWrapper.buildService()) { result ->
                state.update {
                    // Sets loading, error and data from each emitted result while keeping
                    // selectedSubjectType.
                    it.copy(
                        isLoading = result.isLoading(),
                        throwable = result.errorOrNull(),
                        subjectList = result.dataOrNull(),
                    )
                }
            }
        }
    }

    /**
     * 科目種別を選択する。
     */
    fun selectSubjectType(selectedSubjectType: SubjectType) {
        state.update {
            it.copy(
                selectedSubjectType = selectedSubjectType,
            )
        }
    }
}
