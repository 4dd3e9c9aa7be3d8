/*
 * Turns an incoming app URI into one navigation destination once router data has loaded. handleUri
 * collects the API result and copies each state into viewState. Only on a Content state does it
 * try dispatchDeepLink, and if that yields nothing, determineDestination picks an onboarding or
 * main screen from the loaded data. Both paths publish through navigationDestination, so exactly
 * one destination is set per Content state. Links are recognised by the ellanix-tara scheme, then
 * by host (launch, webview, screen), then for screen links by the first and last path segments and
 * query parameters.
 */
package jp.ellanix.tara.original.router

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiWrapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import deeplink.DeeplinkUrlValidator
import app.graphql.operations.RouterInfoQuery
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum
import jp.ellanix.tara.original.navigation.DrataViaTabStatus
import jp.ellanix.tara.student.navigation.LandenixDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.support.EventWrapper
import app.support.LoadState
import app.support.collectApiResult

/**
 * Depends on an API wrapper for the router query and on a validator that decides which webview
 * links may be opened.
 */
@HiltViewModel
internal class DeepLinkViewModel @Inject constructor(
    private val apolloWrapper: ApiWrapper,
    private val availableDeeplinkWebPageUrlValidator: DeeplinkUrlValidator,
) : ViewModel() {
    /**
     * Starts as ViewState.EMPTY (not loading, no error, no data) until handleUri receives its
     * first state.
     */
    private val mutableViewState = MutableStateFlow(ViewState.EMPTY)
    val viewState: StateFlow<ViewState> = mutableViewState.asStateFlow()

    /**
     * Stays null until a destination is decided, and each decision is wrapped in a new
     * EventWrapper.
     */
    private val mutableNavigationDestination = MutableStateFlow<EventWrapper<NavDestination.ScreenDestination>?>(null)
    val navigationDestination: StateFlow<EventWrapper<NavDestination.ScreenDestination>?> =
        mutableNavigationDestination.asStateFlow()

    /**
     * Clears only the error and keeps isLoading and content, so an error can be dismissed without
     * losing loaded data.
     */
    fun resetViewState() {
        mutableViewState.update { it.copy(throwable = null) }
    }

    /**
     * A null uri is allowed and leads straight to the fallback routing once data arrives.
     */
    fun handleUri(uri: Uri?) {
        viewModelScope.launch {
            // Every state delivered here replaces the whole ViewState, so content holds whatever
            // dataOrNull gives for the latest state.
            collectApiResult(apolloWrapper.createClient()) { state ->
                mutableViewState.value =
                    ViewState(
                        isLoading = state.isLoading(),
                        throwable = state.errorOrNull(),
                        content = state.dataOrNull(),
                    )

                // Loading and error states stop here, because routing needs the query data that
                // both the Upsell check and determineDestination read through checkNotNull.
                if (state !is LoadState.Content) return@collectApiResult

                // A true result means a destination was already published, and going on would
                // overwrite it with the fallback.
                if (dispatchDeepLink(uri)) return@collectApiResult

                // Deeplinkの指定に従ってNavigateできなかった場合のNavigation先を決定する
                val nextDestination = determineDestination()
                mutableNavigationDestination.value = EventWrapper(nextDestination)
            }
        }
    }

    /**
     * Returns true only when a handler has already set navigationDestination, and every false path
     * leaves it untouched.
     */
    private suspend fun dispatchDeepLink(deepLinkUri: Uri?): Boolean {
        if (deepLinkUri == null) return false

        // Other schemes, unknown hosts and the launch host all reach the final false, so they end
        // in the fallback routing.
        if (deepLinkUri.isEllanixScheme()) {
            when (deepLinkUri.host) {
                DeepLinkTarget.Launch.routeName -> {
                    // 何もしない（false）
                }

                DeepLinkTarget.WebPage.routeName -> {
                    return resolveWebPageLink(deepLinkUri)
                }

                DeepLinkTarget.SpecificScreen.routeName -> {
                    return handleScreenLink(deepLinkUri)
                }
            }
        }

        // 正しくNavigateできなかった場合（false）、初期状態の処理に進む
        return false
    }

    private fun handleScreenLink(screenDeepLinkUri: Uri): Boolean {
        val destination: NavDestination.ScreenDestination? =
            when (screenDeepLinkUri.pathSegments.firstOrNull()) {
                DeepLinkTarget.SpecificScreen.SpecificScreenKind.Learning.routeName -> {
                    // Both query parameters are required, so if either is missing the link yields
                    // null and fallback routing runs.
                    val url = screenDeepLinkUri.parseLearningUrl()
                    if (url == null) null else NavDestination.ScreenDestination.LearningScreen(url)
                }
                DeepLinkTarget.SpecificScreen.SpecificScreenKind.MissionList.routeName -> {
                    // ミッション科目設定画面を開くかのquery_paramをチェック
                    if (isSubjectSettingEnabled(screenDeepLinkUri)) {
                        NavDestination.ScreenDestination.MissionSubjectSettingModal
                    } else {
                        NavDestination.ScreenDestination.MissionListScreen
                    }
                }

                DeepLinkTarget.SpecificScreen.SpecificScreenKind.AlnoVio.routeName -> {
                    NavDestination.ScreenDestination.AlnoVio
                }
                DeepLinkTarget.SpecificScreen.SpecificScreenKind.RegisterAlnoVio.routeName -> {
                    NavDestination.ScreenDestination.RegisterAlnoVio
                }

                DeepLinkTarget.SpecificScreen.SpecificScreenKind.DrataVia.routeName -> {
                    when (screenDeepLinkUri.lastPathSegment) {
                        "daily" -> NavDestination.ScreenDestination.DrataViaDestination.Daily
                        "weekly" -> NavDestination.ScreenDestination.DrataViaDestination.Weekly
                        else -> NavDestination.ScreenDestination.MainScreen
                    }
                }

                DeepLinkTarget.SpecificScreen.SpecificScreenKind.TaraSearch.routeName -> {
                    NavDestination.ScreenDestination.TaraSearch
                }

                DeepLinkTarget.SpecificScreen.SpecificScreenKind.MyPage.routeName -> {
                    when (screenDeepLinkUri.lastPathSegment) {
                        "profile" -> NavDestination.ScreenDestination.ProfileGroupDestination.Profile
                        else -> NavDestination.ScreenDestination.MainScreen
                    }
                }

                DeepLinkTarget.SpecificScreen.SpecificScreenKind.DradeZo.routeName -> {
                    NavDestination.ScreenDestination.DradeZo
                }

                DeepLinkTarget.SpecificScreen.SpecificScreenKind.Landenix.routeName -> {
                    when (screenDeepLinkUri.lastPathSegment) {
                        "gacha" -> {
                            NavDestination.ScreenDestination.Landenix(LandenixDestination.Gacha)
                        }

                        "top" -> {
                            NavDestination.ScreenDestination.Landenix(LandenixDestination.Top)
                        }

                        else -> {
                            NavDestination.ScreenDestination.MainScreen
                        }
                    }
                }
                DeepLinkTarget.SpecificScreen.SpecificScreenKind.Upsell.routeName -> {
                    // 体験版ユーザーのみ、アップセル画面に遷移する
                    if (checkNotNull(mutableViewState.value.content).membershipKind.code == MembershipKindCodeEnum.trial) {
                        NavDestination.ScreenDestination.Upsell
                    } else {
                        null
                    }
                }
                else -> null
            }

        return if (destination == null) {
            // 遷移せずに false を返す
            false
        } else {
            // destination に対応した画面に遷移し、true を返す
            mutableNavigationDestination.value = EventWrapper(destination)
            true
        }
    }

    /**
     * A non-null validator result becomes the WebPage url unchanged, and null rejects the link by
     * returning false.
     */
    private suspend fun resolveWebPageLink(webPageDeepLinkUri: Uri): Boolean {
        val availableAbsoluteUrl = availableDeeplinkWebPageUrlValidator.validate(webPageDeepLinkUri)
        return if (availableAbsoluteUrl == null) {
            false
        } else {
            mutableNavigationDestination.value =
                EventWrapper(NavDestination.ScreenDestination.WebPage(availableAbsoluteUrl))
            true
        }
    }

    /**
     * Rules are checked in order and the first match wins. Example: grade g6 with subjects not
     * selected gives MissionSettingScreen even when mySchool is null. A non-g6 user with a school
     * but no registered schoolbook series gets SchoolbookSelectScreen before subjects are
     * considered.
     */
    private fun determineDestination(): NavDestination.ScreenDestination {
        // Only called after a Content state has been stored, so this is the same content the
        // Upsell check reads.
        val data = checkNotNull(viewState.value.content)

        return when {
            // 学年コードが g6 の場合は学校・教科書の登録を確認しない
            data.myGrade.code == "g6" -> {
                if (data.isLearningSubjectsSelected) {
                    NavDestination.ScreenDestination.MainScreen
                } else {
                    NavDestination.ScreenDestination.MissionSettingScreen
                }
            }

            data.mySchool == null -> {
                NavDestination.ScreenDestination.ElteLorScreen
            }

            data.isSchoolbookSeriesRegistered.not() -> {
                NavDestination.ScreenDestination.SchoolbookSelectScreen
            }

            data.isLearningSubjectsSelected.not() -> {
                NavDestination.ScreenDestination.MissionSettingScreen
            }

            else -> {
                NavDestination.ScreenDestination.MainScreen
            }
        }
    }

    private fun Uri.isEllanixScheme(): Boolean {
        // The comparison is exact, so any other spelling of the scheme fails the check.
        return scheme == "ellanix-tara"
    }

    // SAMPLE: ellanix-tara://screen/learning?topic_code={topic_code}&lesson_code={lesson_code}
    private fun Uri.parseLearningUrl(): LearningUrlInfo? {
        // getQueryParameter returns null when the key is absent, and the elvis return then stops
        // parsing.
        val topicCode = getQueryParameter("topic_code") ?: return null
        val lessonCode = getQueryParameter("lesson_code") ?: return null
        return LearningUrlInfo(topicCode, lessonCode)
    }

    // SAMPLE: ellanix-tara://screen/mission_list?subject_setting=true
    private fun isSubjectSettingEnabled(uri: Uri): Boolean {
        return uri.getQueryParameter("subject_setting") == "true"
    }

    companion object

    /**
     * Snapshot of the latest API state, whose content is the router query data behind every
     * routing decision.
     */
    internal data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val content: RouterInfoQuery.Data?,
    ) {
        companion object {
            val EMPTY = ViewState(isLoading = false, throwable = null, content = null)
        }
    }

    /**
     * Maps the host of a ellanix-tara URI, with route names matched exactly and
     * case-sensitively.
     */
    private sealed class DeepLinkTarget(
        val routeName: String,
    ) {
        data object Launch : DeepLinkTarget("launch")

        data object WebPage : DeepLinkTarget("webview")

        data object SpecificScreen : DeepLinkTarget("screen") {
            /**
             * These route names are matched against the first path segment of a screen link, not
             * against the host.
             */
            sealed class SpecificScreenKind(
                val routeName: String,
            ) {
                data object Learning : SpecificScreenKind("learning")

                data object MissionList : SpecificScreenKind("mission_list")

                data object AlnoVio : SpecificScreenKind("regular_exam")

                data object RegisterAlnoVio : SpecificScreenKind("register_regular_exam")

                data object DrataVia : SpecificScreenKind("study_report")

                data object TaraSearch : SpecificScreenKind("search")

                data object MyPage : SpecificScreenKind("mypage")

                data object DradeZo : SpecificScreenKind("entrance_exam")

                data object Landenix : SpecificScreenKind("landenix")

                data object Upsell : SpecificScreenKind("upsell")
            }
        }
    }

    /**
     * ScreenDestination is its only subtype, and its instances are what navigationDestination
     * publishes.
     */
    internal sealed class NavDestination {
        sealed class ScreenDestination : NavDestination() {
            data class WebPage(
                val url: String,
            ) : ScreenDestination()

            data class LearningScreen(
                val info: LearningUrlInfo,
            ) : ScreenDestination()

            data class Landenix(
                val destination: LandenixDestination,
            ) : ScreenDestination()

            data object MainScreen : ScreenDestination()

            data object RegisterAlnoVio : ScreenDestination()

            data object AlnoVio : ScreenDestination()

            data object TaraSearch : ScreenDestination()

            /**
             * Carries the tab status chosen by the daily and weekly study_report links.
             */
            sealed class DrataViaDestination(
                val status: DrataViaTabStatus,
            ) : ScreenDestination() {
                data object Daily : DrataViaDestination(DrataViaTabStatus.DAILY)

                data object Weekly : DrataViaDestination(DrataViaTabStatus.WEEKLY)
            }

            /**
             * Profile is reached only through the mypage link whose last segment is profile.
             */
            sealed class ProfileGroupDestination : ScreenDestination() {
                data object Profile : ProfileGroupDestination()
            }

            data object DradeZo : ScreenDestination()

            data object Upsell : ScreenDestination()

            data object MissionListScreen : ScreenDestination()

            data object MissionSettingScreen : ScreenDestination()

            data object MissionSubjectSettingModal : ScreenDestination()

            data object ElteLorScreen : ScreenDestination()

            data object SchoolbookSelectScreen : ScreenDestination()
        }
    }

    /**
     * @param topicCode ?topic_code={topic_code} というパラメータから取得した値
     * @param lessonCode ?lesson_code={lesson_code} というパラメータから取得した値
     */
    data class LearningUrlInfo(
        val topicCode: String,
        val lessonCode: String,
    )
}
