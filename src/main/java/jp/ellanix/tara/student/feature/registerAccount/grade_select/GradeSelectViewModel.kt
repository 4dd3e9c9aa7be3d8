/*
 * Drives the grade selection step of account registration. On creation it loads the grade list
 * into the view state. When a grade is chosen, saveGrade fetches app availability for it, keeps
 * that result in a private field and derives the screen kind. updateNavigation later reads that
 * same field to emit a one-shot navigation event, choosing between a platform-dependent
 * registration screen and the Aya introduction screen. This means navigation needs a successful
 * saveGrade fetch first.
 */
package jp.ellanix.tara.student.feature.registerAccount.grade_select

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repository.AccountRegisterGradeRepository
import repository.AppAvailabilityRepository
import app.distribution.DistributionPlatformProvider
import app.support.EventWrapper
import app.support.collectApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.schema.DistributionPlatform
import jp.ellanix.tara.core.schema.aya.AccountRegisterGrade
import jp.ellanix.tara.core.schema.aya.AppAvailability
import jp.ellanix.tara.core.schema.aya.PrimaryAppKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class GradeSelectViewModel @Inject constructor(
    private val accountRegisterGradeRepository: AccountRegisterGradeRepository,
    private val appAvailabilityRepository: AppAvailabilityRepository,
    distributionPlatformProvider: DistributionPlatformProvider,
) : ViewModel() {

    /**
     * Written only inside saveGrade from each result state's data. A state with no data resets it
     * to null, which makes updateNavigation do nothing and isAyaGrade9 return false.
     */
    private var appAvailability: AppAvailability? = null

    /**
     * The platform is read once at construction, and every later update copies it unchanged.
     */
    private val mutableViewState = MutableStateFlow(ViewState.createInitial(distributionPlatformProvider.get()))
    val viewState: StateFlow<ViewState> = mutableViewState.asStateFlow()

    /**
     * Starts null; each updateNavigation call that passes its guard replaces it with a newly
     * wrapped event.
     */
    private val mutableNavigation = MutableStateFlow<EventWrapper<NavigationEvent>?>(null)
    val navigation: StateFlow<EventWrapper<NavigationEvent>?> = mutableNavigation.asStateFlow()

    init {
        // The grade list is fetched as soon as the ViewModel is created. Because loadGradeList is
        // public, the screen can also call it again.
        loadGradeList()
    }

    /**
     * @param distributionPlatform アカウント登録を誘導する画面を出し分けるために GOOGLE | AMAZON 判定します。
     */
    fun updateNavigation(distributionPlatform: DistributionPlatform) {
        // Returns without emitting anything until saveGrade has stored availability data.
        val appAvailability = appAvailability ?: return
        // Both Tara kinds, and Aya with canRegisterTaraJuniorHigh set, go to the
        // platform-dependent screen. For example, AYA with canRegisterTaraJuniorHigh false on
        // GOOGLE yields OpenAyaIntroduceScreen whatever the platform.
        when (appAvailability.primaryAppKind) {
            // 小学生向けタラの場合タラアカウント登録を促す画面に誘導します。
            PrimaryAppKind.TARA_ELEMENTARY -> {
                mutableNavigation.value = EventWrapper(distributionPlatform.toNavigationEvent())
            }

            // 中学生向けタラの場合タラアカウント登録を促す画面に誘導します。
            PrimaryAppKind.TARA_JUNIOR_HIGH -> {
                mutableNavigation.value = EventWrapper(distributionPlatform.toNavigationEvent())
            }

            PrimaryAppKind.AYA -> {
                // 中学生以上の場合タラアカウント登録を促す画面に誘導します。
                if (appAvailability.canRegisterTaraJuniorHigh) {
                    mutableNavigation.value = EventWrapper(distributionPlatform.toNavigationEvent())
                } else {
                    // 小学生の場合親に suta を教える誘導します。
                    mutableNavigation.value = EventWrapper(NavigationEvent.OpenAyaIntroduceScreen)
                }
            }

            // 基本的にはあり得ないが見つからない場合は親に suta を教える誘導します。
            PrimaryAppKind.UNKNOWN -> {
                mutableNavigation.value = EventWrapper(NavigationEvent.OpenAyaIntroduceScreen)
            }
        }
    }

    /**
     * ユーザが学年を選択し決定したら呼ばれます。選択された学年に応じたアプリの利用可否を取得します。
     */
    fun saveGrade(grade: AccountRegisterGrade) {
        // isLoading is not touched here, so it reflects only the grade list load.
        viewModelScope.launch {
            collectApiResult(
                apiResult = appAvailabilityRepository.fetchAppAvailability(gradeCode = grade.code),
                block = { apiResultState ->
                    appAvailability = apiResultState.dataOrNull
                    mutableViewState.update { state ->
                        state.copy(
                            throwable = apiResultState.errorOrNull,
                            selectedGrade = grade,
                            screenKind = when (appAvailability?.primaryAppKind) {
                                PrimaryAppKind.TARA_ELEMENTARY -> ScreenKindEnum.elementary
                                PrimaryAppKind.TARA_JUNIOR_HIGH -> ScreenKindEnum.junior_high
                                PrimaryAppKind.AYA -> when (appAvailability?.canRegisterTaraJuniorHigh) {
                                    true -> ScreenKindEnum.junior_high
                                    else -> null
                                }

                                else -> null
                            },
                        )
                    }
                },
            )
        }
    }

    /**
     * True only when the fetched kind is AYA and the selected grade's slug is "g9". Both values
     * come from the same saveGrade result, kept in the field and the view state respectively.
     */
    fun isAyaGrade9(): Boolean {
        return appAvailability?.primaryAppKind == PrimaryAppKind.AYA &&
            viewState.value.selectedGrade?.slug == "g9"
    }

    fun loadGradeList() {
        viewModelScope.launch {
            // Each result state replaces isLoading, throwable and gradeList together. A state
            // whose dataOrNull is null therefore also clears a list loaded earlier.
            collectApiResult(
                apiResult = accountRegisterGradeRepository.fetchGrades(),
                block = { apiResultState ->
                    mutableViewState.update { state ->
                        state.copy(isLoading = apiResultState.isLoading, throwable = apiResultState.errorOrNull, gradeList = apiResultState.dataOrNull)
                    }
                },
            )
        }
    }

    /**
     * The when covers both platforms: GOOGLE opens the in-app student profile, and AMAZON opens
     * registration on the web.
     */
    private fun DistributionPlatform.toNavigationEvent(): NavigationEvent {
        return when (this) {
            DistributionPlatform.GOOGLE -> NavigationEvent.OpenStudentProfileScreen
            DistributionPlatform.AMAZON -> NavigationEvent.OpenAccountRegisterOnWebScreen
        }
    }

    data class ViewState(
        // 学年一覧の読み込み中かどうか
        val isLoading: Boolean,
        // 取得時のエラー
        val throwable: Throwable?,
        // 選択可能な学年一覧
        val gradeList: List<AccountRegisterGrade>?,
        // ユーザが選択した学年
        val selectedGrade: AccountRegisterGrade?,
        // 選択された学年に対応する画面種別
        val screenKind: ScreenKindEnum?,
        // GOOGLE | AMAZON を判定し出し分けるため利用します
        val distributionPlatform: DistributionPlatform,
    ) {
        companion object {
            /**
             * 配信プラットフォームを指定して初期状態を生成します。
             */
            fun createInitial(distributionPlatform: DistributionPlatform) = ViewState(
                isLoading = false,
                throwable = null,
                gradeList = null,
                selectedGrade = null,
                screenKind = null,
                distributionPlatform = distributionPlatform,
            )
        }

        // 学年が選択済みかどうか
        val isGradeSelected: Boolean = selectedGrade != null
    }

    /**
     * Each subclass is a singleton object, so consumers can branch on it with a when.
     */
    sealed class NavigationEvent {
        data object OpenStudentProfileScreen : NavigationEvent()
        data object OpenAyaIntroduceScreen : NavigationEvent()
        data object OpenAccountRegisterOnWebScreen : NavigationEvent()
    }
}
