/*
 * Builds the app's home screen from a HomeViewModel.ViewState and sends every user action out
 * through callbacks. The public HomeScreen keeps the list scroll state, a coroutine scope and the
 * last reported spotlight anchor Rect. It wraps the scroll-to-top and lesson callbacks with
 * analytics logging, then hands layout to the private HomeScreen and shows at most one popup
 * dialog after it. The private HomeScreen puts AppBar, an optional scroll-to-top button, the lazy
 * list content, a loading indicator and error dialogs into HomeScaffold.
 * OnboardingSpotlightLaunchedEffect reports the stored anchor again each time the visible list
 * items change while the spotlight flag is true.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass as d_2
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import app.analytics.event.HomeAnalyticsLogger
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.appbar.AppBar as JuniorHighAppBar
import app.appbar.MenuItem as menuItem
import app.payment.PaymentErrorRepository
import app.fragment.SubjectCardFragment
import app.elbetia.CommonComposables
import kotlinx.coroutines.launch as d
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.JuniorHighLogo
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.feature.home.HomeViewModel
import jp.ellanix.tara.original.feature.home.composables.landenix.LandenixGuideDialog
import jp.ellanix.tara.original.feature.home.popup.HomePopup
import ke.j
import kotlin.Pair
import feature.home.mission.HomeListCallbacks
import missioncard.MissionListCallbacks as HomeMissionAllCompletedCallbacks
import app.graphql.operations.HomeQuery
import androidx.compose.ui.geometry.Rect as i_2
import home.alnoVioSchedule.HomeAlnoVioScheduleDialog
import resources.Strings
import draneFen.ScrollToDraneFenButton as ScrollToTopButton
import draneFen.rememberIsListAtTop as rememberScrollToTopButtonVisible
import draneFen.rememberDraneFenState as rememberScrollToTopState
import app.fragment.SubjectCardFragment as SubjectCardData
import java.util.Calendar
import java.util.TimeZone

/**
 * Holds one MAIN-type subject entry for each SubjectCode value, each card built from the code and
 * its rawValue.
 */
private val mainSubjectCards = SubjectCode.all
    .map { code ->
        val subjectCard = SubjectCardData(code, code.rawValue)
        HomeQuery.Subject(SubjectType.MAIN, subjectCard)
    }
    .filter { it.type == SubjectType.MAIN }

/**
 * Three fixed open missions with ids "1" to "3"; the second has much longer repeated text than the
 * other two.
 */
private val recommendCards = listOf(
    HomeQuery.Mission("", "1", "", MissionStatus.open, "最近、授業でやったところを選んでやってみよう！", "中１ 英語", 6, 3, "recommend_code_1"),
    HomeQuery.Mission("", "2", "", MissionStatus.open, "最近、授業でやったところを選んでやってみよう！最近、授業でやったところを選んでやってみよう！最近、授業でやったところを選んでやってみよう！", "中2 英語 中2 英語 中2 英語 中2 英語", 6, 5, "recommend_code_2"),
    HomeQuery.Mission("", "3", "", MissionStatus.open, "最近、授業でやったところを選んでやってみよう！", "中１ 英語", 6, 1, "recommend_code_3"),
)

@Composable
private fun AppBar(
    membershipKindCode: MembershipKindCodeEnum?,
    carouselCallbacks: HomeCarouselCallbacks,
) {
    // A null membership kind falls back to HomeLogo, the same as any kind other than shinkobetsu.
    val icon = when (membershipKindCode) {
        MembershipKindCodeEnum.shinkobetsu -> JuniorHighLogo.Shinkobetsu
        else -> JuniorHighLogo.HomeLogo
    }
    // The menu items appear in this order: search, news, account. Each one calls a single carousel
    // callback with no arguments.
    JuniorHighAppBar.Logo(icon) {
        menuItem(JuniorHighIcon.search) { carouselCallbacks.contentSearchClicked() }
        menuItem(JuniorHighIcon.news) { carouselCallbacks.newsClicked() }
        menuItem(JuniorHighIcon.account_outlined) { carouselCallbacks.marketingClicked() }
    }
}

/**
 * Keeps no state apart from the selected tab index and the button visibility read from listState;
 * everything else comes in as parameters or goes out as callbacks.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
private fun HomeScreen(
    viewState: HomeViewModel.ViewState,
    listState: LazyListState,
    currentDayOfMonth: d_2,
    calendar: Calendar,
    carouselCallbacks: HomeCarouselCallbacks,
    toggleCallbacks: HomeToggleCallbacks,
    bottomTableCellCallbacks: HomeBottomTableCell.Callbacks,
    missionCarouselCallbacks: HomeListCallbacks,
    missionAllCompletedCallbacks: HomeMissionAllCompletedCallbacks,
    onPromoteUpsell: (ScreenKindEnum) -> Unit,
    onNewsBannerDetailClicked: (String) -> Unit,
    onOpenMissionDescription: () -> Unit,
    onOpenMissionSubjectSetting: () -> Unit,
    onViewMoreMissionClicked: () -> Unit,
    onSubjectClicked: (SubjectCardFragment) -> Unit,
    onLandenixBannerClicked: () -> Unit,
    onSubjectTabSelected: (SubjectType) -> Unit,
    onSpotlightAnchorAreaShown: (i_2) -> Unit,
    onShinkobetsuEnterRoomClick: () -> Unit,
    onDismissShinkobetsuError: () -> Unit,
    navigateToGooglePlay: (PaymentErrorRepository.ShowIabPaymentError) -> Unit,
    onDismissIabPaymentError: () -> Unit,
    onKarteBannerClicked: (String) -> Unit,
    onScrollToTopClicked: () -> Unit,
    onLessonClicked: (topicCode: String, lessonCode: String, index: Int, totalCount: Int) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // WindowWidthSizeClass orders Compact as the smallest class, so this is true only when
    // currentDayOfMonth is d_2.Compact. The result goes to HomeLazyColumnContent together with
    // currentDayOfMonth itself.
    val shouldShowShinkobetsuContent = currentDayOfMonth <= d_2.Compact
    // When data is null the list is skipped. The loading indicator and the dialogs below depend
    // only on viewState, so they can still show.
    val homeSpec = viewState.data

    HomeScaffold(
        {
            // Only the membership code is passed, and AppBar uses it only to pick its logo.
            AppBar(homeSpec?.membershipKind?.code, carouselCallbacks)
        },
        {
            // Visibility is derived from listState, so this slot recomposes as the list scrolls.
            // The button also needs at least one curation topic, because its wrapped action
            // scrolls to the start of the curation section.
            val isScrollToTopButtonVisible by rememberScrollToTopButtonVisible(listState)
            if (isScrollToTopButtonVisible && !viewState.data?.curationTopics.isNullOrEmpty()) {
                ScrollToTopButton(onScrollToTopClicked)
            }
        },
        modifier.semantics { testTagsAsResourceId = true },
    ) {
        if (homeSpec != null) {
            // This is remembered inside the non-null branch. If data turns null and then back, the
            // index is dropped and starts again at 0.
            var selectedTabIndex by remember { mutableIntStateOf(0) }
            // Keyed on karteBanners, so each new banner list resets the tab; for example, index 2
            // becomes 0 after the banners change. It also runs once on first entry, where it
            // leaves 0 unchanged.
            LaunchedEffect(viewState.karteBanners) {
                selectedTabIndex = 0
            }
            LazyColumn(
                modifier = Modifier
                    .testTag("lazyColumn")
                    .semantics { testTagsAsResourceId = true }
                    .fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(bottom = Spacing.SIZE_32.size),
            ) {
                // The call returns a function that is invoked at once with this LazyColumn's
                // scope. The tab index and a setter lambda are passed in, so the content can
                // change tabs while the state stays here.
                HomeLazyColumnContent(
                    viewState,
                    homeSpec,
                    toggleCallbacks,
                    onNewsBannerDetailClicked,
                    onPromoteUpsell,
                    currentDayOfMonth,
                    onShinkobetsuEnterRoomClick,
                    onOpenMissionDescription,
                    onOpenMissionSubjectSetting,
                    missionAllCompletedCallbacks,
                    calendar,
                    missionCarouselCallbacks,
                    onSpotlightAnchorAreaShown,
                    onViewMoreMissionClicked,
                    onLessonClicked,
                    onSubjectTabSelected,
                    onSubjectClicked,
                    shouldShowShinkobetsuContent,
                    onKarteBannerClicked,
                    selectedTabIndex,
                    { selectedTabIndex = it },
                    onLandenixBannerClicked,
                    bottomTableCellCallbacks,
                ).invoke(this)
            }
        }

        // Drawn after the list in the same scaffold body, whether or not data is present.
        if (viewState.isLoading) {
            CommonComposables.LoadingIndicator()
        }

        // A dialog shows only when throwable is non-null. Every branch dismisses through
        // onDismissShinkobetsuError, whatever the error type.
        viewState.throwable?.let {
            when (it) {
                is HomeViewModel.MeetingUrlMissingError -> {
                    // A missing meeting URL gets its own title and message, plus a single close
                    // button.
                    CommonComposables.ErrorDialog(
                        titleRes = Strings.meetingUrlMissingErrorTitle,
                        messageRes = Strings.meetingUrlMissingErrorMessage,
                        positiveButtonTextRes = Strings.close,
                        negativeButtonTextRes = null,
                        onDismiss = onDismissShinkobetsuError,
                        onPositiveButtonClick = onDismissShinkobetsuError,
                    )
                }

                is HomeViewModel.DataLoadError -> {
                    // No title or message resources are passed here, so ErrorDialog's own defaults
                    // are used for them.
                    CommonComposables.ErrorDialog(
                        positiveButtonTextRes = Strings.close,
                        negativeButtonTextRes = null,
                        onDismiss = onDismissShinkobetsuError,
                        onPositiveButtonClick = onDismissShinkobetsuError,
                    )
                }

                else -> {
                    // Every other error type ends up here. This is the only branch that offers
                    // onRetry.
                    CommonComposables.GeneralErrorDialog(
                        throwable = it,
                        onDismiss = onDismissShinkobetsuError,
                        onRetry = onRetry,
                    )
                }
            }
        }

        // This is checked separately from throwable, so the payment dialog can appear at the same
        // time as an error dialog.
        viewState.showIabPaymentError?.let {
            // The positive button passes this same error object on to navigateToGooglePlay.
            CommonComposables.ErrorDialog(
                titleRes = Strings.iabPaymentErrorTitle,
                messageRes = Strings.iabPaymentErrorMessage,
                positiveButtonTextRes = Strings.iabPaymentErrorAction,
                negativeButtonTextRes = Strings.close,
                onDismiss = onDismissIabPaymentError,
                onPositiveButtonClick = { navigateToGooglePlay(it) },
            )
        }
    }
}

/**
 * Stateful entry point. It remembers the list state, the scroll helper and the spotlight anchor,
 * and replaces three callbacks with wrappers before calling the private overload. The default
 * calendar uses the default time zone and is created anew each time the default is used.
 */
@Composable
// ホーム画面
fun HomeScreen(
    viewState: HomeViewModel.ViewState,
    shouldShowSubjectFilterButton: Boolean,
    currentDayOfMonth: d_2,
    calendar: Calendar = Calendar.getInstance(TimeZone.getDefault()),
    homeAppBarActions: HomeCarouselCallbacks,
    homeHeaderActions: HomeToggleCallbacks,
    homeBottomTableCellActions: HomeBottomTableCell.Callbacks,
    homeMissionCarouselCardActions: HomeListCallbacks,
    homeMissionAllCompletedActions: HomeMissionAllCompletedCallbacks,
    onRetry: () -> Unit,
    onViewMoreMissionClicked: () -> Unit,
    onOpenMissionDescription: () -> Unit,
    onOpenMissionSubjectSetting: () -> Unit,
    onSpotlightAnchorAreaShown: (i_2) -> Unit,
    onSubjectClicked: (SubjectCardFragment) -> Unit,
    onLandenixBannerClicked: () -> Unit,
    onNewsBannerDetailClicked: (String) -> Unit,
    onPromoteUpsell: (ScreenKindEnum) -> Unit,
    onSubjectTabSelected: (SubjectType) -> Unit,
    onShinkobetsuEnterRoomClick: () -> Unit,
    onDismissShinkobetsuError: () -> Unit,
    navigateToGooglePlay: (PaymentErrorRepository.ShowIabPaymentError) -> Unit,
    onDismissIabPaymentError: () -> Unit,
    onKarteBannerClicked: (String) -> Unit,
    onNotificationDialogPositiveClicked: () -> Unit,
    onCloseLandenixGuideDialog: () -> Unit,
    onNavigateToLandenix: () -> Unit,
    alnoVioScheduleDialogAutoScheduleClicked: () -> Unit,
    alnoVioScheduleDialogManualScheduleClicked: (String) -> Unit,
    onClickDraneFenCard: (topicCode: String, lessonCode: String) -> Unit,
) {
    // One LazyListState is shared by the list, the scroll-to-top visibility check, the scroll
    // helper and the spotlight effect, so all of them see the same scroll position.
    val listState = rememberLazyListState()
    // The scope is tied to this composition, so a scroll started by the button is cancelled if the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Holds the latest Rect reported by the list content. It stays null until the first report,
    // and the spotlight lambda forwards nothing while it is null.
    var draneFenCard by remember { mutableStateOf<i_2?>(null) }
    val scrollToTopState = rememberScrollToTopState(listState)

    // The lambda reads draneFenCard through its State delegate when it is called, not when it is
    // created, so it always forwards the newest Rect.
    OnboardingSpotlightLaunchedEffect(listState, shouldShowSubjectFilterButton) {
        draneFenCard?.let { onSpotlightAnchorAreaShown(it) }
    }

    // The inner screen's anchor reports only update draneFenCard; the caller's
    // onSpotlightAnchorAreaShown is reached only through the effect above. The scroll wrapper logs
    // before launching the scroll with d (kotlinx launch). The lesson wrapper calls
    // onClickDraneFenCard with the two codes first, then logs all four values.
    HomeScreen(
        viewState,
        listState,
        currentDayOfMonth,
        calendar,
        homeAppBarActions,
        homeHeaderActions,
        homeBottomTableCellActions,
        homeMissionCarouselCardActions,
        homeMissionAllCompletedActions,
        onPromoteUpsell,
        onNewsBannerDetailClicked,
        onOpenMissionDescription,
        onOpenMissionSubjectSetting,
        onViewMoreMissionClicked,
        onSubjectClicked,
        onLandenixBannerClicked,
        onSubjectTabSelected,
        onSpotlightAnchorAreaShown = { draneFenCard = it },
        onShinkobetsuEnterRoomClick,
        onDismissShinkobetsuError,
        navigateToGooglePlay,
        onDismissIabPaymentError,
        onKarteBannerClicked,
        onScrollToTopClicked = {
            HomeAnalyticsLogger.logScrollToDraneFenClick()
            coroutineScope.d { scrollToTopState.scrollToCurationStart() }
        },
        onLessonClicked = { topicCode, lessonCode, index, totalCount ->
            onClickDraneFenCard(topicCode, lessonCode)
            HomeAnalyticsLogger.logDraneFenClick(
                topicCode = topicCode,
                lessonCode = lessonCode,
                topicIndex = index,
                lessonIndex = totalCount
            )
        },
        onRetry,
    )
    // Evaluated after the screen, so at most one popup dialog shows, chosen by the popup's type. A
    // null popup, or any other kind, shows nothing.
    when (val popup = viewState.popup) {
        HomePopup.NotificationPermission -> {
            NotificationPermissionGuideDialog(
                onPositiveButtonClicked = onNotificationDialogPositiveClicked,
            )
        }

        is HomePopup.AlnoVioAutoSchedule -> {
            // Only shouldRemindAlnoVioKindId is read from the popup. The manual-schedule callback
            // receives a String supplied by the dialog.
            HomeAlnoVioScheduleDialog(
                shouldRemindAlnoVioKindId = popup.shouldRemindAlnoVioKindId,
                onAutoScheduleClicked = alnoVioScheduleDialogAutoScheduleClicked,
                onManualScheduleClicked = alnoVioScheduleDialogManualScheduleClicked,
            )
        }

        is HomePopup.LandenixGuide -> {
            LandenixGuideDialog(
                dismissible = popup.enableForceTransitionToLandenix,
                onNavigateToLandenix = onNavigateToLandenix,
                onClose = onCloseLandenixGuideDialog,
            )
        }

        null -> {
            // nop
        }

        else -> {
            // nop
        }
    }

}

/**
 * Watches the visible list items together with the spotlight flag. Through a lambda given to j, it
 * calls onOnboardingSpotlightShown for pairs whose flag is true.
 */
@Composable
private fun OnboardingSpotlightLaunchedEffect(
    listState: LazyListState,
    isOnboardingSpotlightShown: Boolean,
    onOnboardingSpotlightShown: () -> Unit,
) {
    // isOnboardingSpotlightShown パラメータを最新の状態に保つ
    val currentIsOnboardingSpotlightShown by rememberUpdatedState(isOnboardingSpotlightShown)
    // The key is listState only, yet the flag stays current because
    // currentIsOnboardingSpotlightShown is itself State read inside derivedStateOf. The Pair
    // changes when either part changes, such as after a one-item scroll or when the flag turns
    // true.
    val layoutAndSpotlightState by remember(listState) {
        derivedStateOf { Pair(listState.layoutInfo.visibleItemsInfo, currentIsOnboardingSpotlightShown) }
    }
    // Keyed on listState, so the collection survives recompositions and restarts only with a new
    // list state. It keeps the callback from the first composition, which is why the callers read
    // State inside it.
    LaunchedEffect(listState) {
        // snapshotFlow emits the current pair first, then each new pair that is not equal to the
        // one before.
        snapshotFlow { layoutAndSpotlightState }
            .j { (_, isSpotlightShown) ->
                if (isSpotlightShown) {
                    // Skipped for pairs whose flag is false, so no anchor is forwarded while the
                    // spotlight flag is off.
                    onOnboardingSpotlightShown()
                }
            }
    }
}
