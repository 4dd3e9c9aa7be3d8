/*
 * Holds the registration form, screen kind, a user flag and the chosen grade slug as properties
 * delegated to SavedStateHandle through asMutableState, so every screen sharing this view model
 * reads and writes one copy.
 */
package jp.ellanix.tara.student.feature.registerAccount

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import app.account.AccountFormData
import jp.ellanix.tara.core.schema.aya.AccountRegisterGrade

@HiltViewModel
class AccountRegisterViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    var formData: AccountFormData by savedStateHandle.asMutableState(initialValue = AccountFormData())
    /**
     * Stays UNKNOWN__ until a screen assigns a real kind.
     */
    var screenKind: ScreenKindEnum by savedStateHandle.asMutableState(initialValue = ScreenKindEnum.UNKNOWN__)

    var isGalsaLinUser: Boolean by savedStateHandle.asMutableState(initialValue = false)

    /**
     * 学年選択画面でどの学年が選択されたかを保持する変数
     */
    var gradeSlug: String? by savedStateHandle.asMutableState(initialValue = null)

    /**
     * 学年選択画面で学年が選択された時に実行される。
     */
    fun selectGrade(grade: AccountRegisterGrade) {
        // copy replaces only gradeId, so fields entered earlier are kept, and the slug is stored
        // beside the form rather than inside it.
        formData = formData.copy(gradeId = grade.id)
        gradeSlug = grade.slug
    }
}
