/*
 * Routes an app launch by first querying router data and then turning a deeplink into a
 * destination. The query starts when the ViewModel is created, and each result updates viewState,
 * including the onboarding savepoint that picks the start graph. Once the start graph is the home
 * graph, handleInitialDeeplink reads the launch URI from the saved state and resolves it. It
 * publishes the result through savepoint. Screen links are matched on their first path segment,
 * while web-page links go through the URL validator. The Upsell case also reads routerInfo from
 * viewState, so the query must have delivered data before that link resolves.
 */
package jp.ellanix.tara.elementary.router

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.credentials.CredentialManagerWrapper
import deeplink.DeeplinkUrlValidator
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum
import jp.ellanix.tara.elementary.router.DeeplinkRouterViewModel.DeeplinkDestination.ResolvedDestination
import jp.ellanix.tara.student.navigation.LandenixDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.support.EventWrapper
import app.support.LoadState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.support.collectApiResult

@HiltViewModel
class DeeplinkRouterViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val availableDeeplinkWebPageUrlValidator: DeeplinkUrlValidator,
    private val apolloWrapper: ElementaryRouterQueryProvider,
    private val credentialManagerWrapper: CredentialManagerWrapper,
) : ViewModel() {
    /**
     * Every destination the router can publish is a ResolvedDestination; the outer class only
     * groups them.
     */
    sealed class DeeplinkDestination {
        sealed class ResolvedDestination : DeeplinkDestination() {
            data class TopicList(
                val subjectCode: ElementarySubjectCode,
                val gradeCode: String,
            ) : ResolvedDestination()

            data class LessonList(
                val topicCode: String,
            ) : ResolvedDestination()

            data class Learning(
                val topicCode: String,
                val lessonCode: String,
                val isRestudy: Boolean,
            ) : ResolvedDestination()

            /**
             * These are the daily and weekly variants of the "study_report" screen kind.
             */
            sealed class DrataViaDestination : ResolvedDestination() {
                data object Daily : DrataViaDestination()
                data object Weekly : DrataViaDestination()
            }

            data object Upsell : ResolvedDestination()

            data object MissionSetting : ResolvedDestination()

            data class WebPage(
                val url: String,
            ) : ResolvedDestination()

            data class Landenix(
                val destination: LandenixDestination,
            ) : ResolvedDestination()
        }
    }

    /**
     * hostName is compared with uri.host, and each ScreenKind kindName is compared with the first
     * path segment.
     */
    private sealed class Host private constructor(val hostName: String) {
        data object SpecificScreen : Host("screen") {
            sealed class ScreenKind private constructor(val kindName: String) {
                data object TopicList : ScreenKind("topic_list")

                data object LessonList : ScreenKind("lesson_list")

                data object Learning : ScreenKind("learning")

                data object DrataVia : ScreenKind("study_report")

                data object Upsell : ScreenKind("upsell")

                data object MissionSetting : ScreenKind("mission_setting")

                data object Landenix : ScreenKind("landenix")
            }
        }

        data object WebPage : Host("webview")
    }

    /**
     * Starts null, and only handleInitialDeeplink sets it, each time a link resolves; nothing here
     * resets it to null.
     */
    private val mutableSavepoint: MutableStateFlow<EventWrapper<ResolvedDestination>?> = MutableStateFlow(null)
    val savepoint: StateFlow<EventWrapper<ResolvedDestination>?> = mutableSavepoint.asStateFlow()

    private val mutableViewState = MutableStateFlow(ViewState.empty())
    val viewState: StateFlow<ViewState> = mutableViewState.asStateFlow()

    data class ViewState(
        val isLoading: Boolean,
        val throwable: Throwable?,
        val routerInfo: ElementaryRouterQuery.Data?,
        val startDestination: String?,
    ) {
        companion object {
            /**
             * All fields are false or null, so a null startDestination keeps handleInitialDeeplink
             * from acting until data arrives.
             */
            private val EMPTY = ViewState(false, null, null, null)

            fun empty(): ViewState = EMPTY
        }
    }

    /**
     * opening_guidance_movie maps to "onboarding_parent_guide_graph"; null or any other savepoint
     * maps to "home_graph".
     */
    private fun startGraphName(savepoint: ElementaryOnboardingSavepoint?): String {
        return when (savepoint) {
            ElementaryOnboardingSavepoint.opening_guidance_movie -> "onboarding_parent_guide_graph"
            else -> "home_graph"
        }
    }

    private fun parseDeeplink(uri: Uri): ResolvedDestination? {
        return when (uri.pathSegments.firstOrNull()) {
            Host.SpecificScreen.ScreenKind.TopicList.kindName -> {
                val gradeCode = uri.getQueryParameter("grade_code") ?: return null
                val subjectCodeName = uri.getQueryParameter("subject_code")
                // The subject code must equal an enum name exactly, so a differently cased,
                // unknown or absent value yields null.
                val subjectCode = ElementarySubjectCode.entries.firstOrNull { it.name == subjectCodeName } ?: return null
                ResolvedDestination.TopicList(subjectCode, gradeCode)
            }

            Host.SpecificScreen.ScreenKind.LessonList.kindName -> {
                val topicCode = uri.getQueryParameter("topic_code") ?: return null
                ResolvedDestination.LessonList(topicCode)
            }

            Host.SpecificScreen.ScreenKind.Learning.kindName -> {
                val topicCode = uri.getQueryParameter("topic_code") ?: return null
                val lessonCode = uri.getQueryParameter("lesson_code") ?: return null
                // Links never open a restudy, so isRestudy is always false here.
                ResolvedDestination.Learning(topicCode, lessonCode, false)
            }

            Host.SpecificScreen.ScreenKind.DrataVia.kindName -> {
                // Unknown or missing report kinds fall back to the daily report.
                when (uri.lastPathSegment) {
                    "daily" -> ResolvedDestination.DrataViaDestination.Daily
                    "weekly" -> ResolvedDestination.DrataViaDestination.Weekly
                    else -> ResolvedDestination.DrataViaDestination.Daily
                }
            }

            Host.SpecificScreen.ScreenKind.Upsell.kindName -> {
                // checkNotNull throws IllegalStateException if routerInfo is null. Upsell is
                // offered only to trial memberships, and any other kind yields no destination.
                val routerData = checkNotNull(mutableViewState.value.routerInfo)
                if (routerData.membershipKind.code == MembershipKindCodeEnum.trial) {
                    ResolvedDestination.Upsell
                } else {
                    null
                }
            }

            Host.SpecificScreen.ScreenKind.MissionSetting.kindName -> {
                ResolvedDestination.MissionSetting
            }

            Host.SpecificScreen.ScreenKind.Landenix.kindName -> {
                // The sub-screen is the last path segment, as in "landenix/gacha". An unknown
                // segment, or a bare "landenix" whose last segment is "landenix" itself, yields no
                // destination.
                when (uri.lastPathSegment) {
                    "top" -> ResolvedDestination.Landenix(LandenixDestination.Top)
                    "gacha" -> ResolvedDestination.Landenix(LandenixDestination.Gacha)
                    else -> null
                }
            }

            else -> null
        }
    }

    /**
     * The validator returns the URL string to open, or null, which means no destination.
     */
    private suspend fun resolveWebPageDeeplink(uri: Uri): ResolvedDestination? {
        val validatedUrl = availableDeeplinkWebPageUrlValidator.validate(uri) ?: return null
        return ResolvedDestination.WebPage(validatedUrl)
    }

    // Resolves the deeplink passed at launch once the home graph is the start destination.
    fun handleInitialDeeplink() {
        // Deeplinks are honoured only when the start graph is the home graph. Before data arrives,
        // or during onboarding, the call returns without reading the URI, so the call must come
        // after viewState has a startDestination.
        if (mutableViewState.value.startDestination == null) return
        if (mutableViewState.value.startDestination != "home_graph") return

        // This is null when the launch carried no deeplink, which resolves to no destination
        // below.
        val deeplinkUrl =
            savedStateHandle.get<Uri>("arg_deeplink_uri")

        viewModelScope.launch {
            val destination: ResolvedDestination? =
                // The learning screen hands on ellanix-elementary-tara links: the same hosts and paths.
                if (deeplinkUrl != null && (deeplinkUrl.scheme == "sampleapp-kids" || deeplinkUrl.scheme == "ellanix-elementary-tara")) {
                    val host = deeplinkUrl.host
                    when {
                        host == Host.SpecificScreen.hostName -> {
                            parseDeeplink(deeplinkUrl)
                        }

                        host == Host.WebPage.hostName -> {
                            resolveWebPageDeeplink(deeplinkUrl)
                        }

                        else -> null
                    }
                } else {
                    null
                }

            // An unresolved link leaves any earlier savepoint value in place.
            if (destination != null) {
                mutableSavepoint.value = EventWrapper(destination)
            }
        }
    }

    /**
     * The store runs in viewModelScope, so it is cancelled if the ViewModel is cleared first.
     */
    fun checkCredentials(activity: Activity) {
        viewModelScope.launch {
            credentialManagerWrapper.storeCredential(activity)
        }
    }

    /**
     * Every emission of the query rewrites the whole view state. A call launches its own
     * collector, so calling again beyond init adds a second one. startDestination is computed only
     * when the result carries data. The savepoint is read only from a Content result, so data in
     * any other state maps through startGraphName(null) to "home_graph".
     */
    fun observeSavepoints() {
        viewModelScope.launch {
            collectApiResult(apolloWrapper.query()) { result ->
                mutableViewState.update { viewState ->
                    val nextSavepoint = if (result is LoadState.Content) {
                        result.data.nextElementaryOnboardingSavepoint
                    } else {
                        null
                    }

                    viewState.copy(
                        isLoading = result.isLoading,
                        throwable = result.errorOrNull,
                        routerInfo = result.dataOrNull,
                        startDestination = result.dataOrNull?.let { startGraphName(nextSavepoint) },
                    )
                }
            }
        }
    }

    /**
     * The query starts as soon as the ViewModel is created, so viewState begins filling before the
     * UI makes any call.
     */
    init {
        observeSavepoints()
    }
}
