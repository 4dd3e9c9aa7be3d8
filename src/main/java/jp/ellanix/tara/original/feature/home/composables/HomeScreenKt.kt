package jp.ellanix.tara.original.feature.home.composables

import B.LazyColumn
import B.LazyListState
import B.rememberLazyListState
import P0.semantics
import P0.testTagsAsResourceId
import Y.d_2
import Z.LaunchedEffect
import Z.derivedStateOf
import Z.getValue
import Z.mutableIntStateOf
import Z.mutableStateOf
import Z.remember
import Z.rememberCoroutineScope
import Z.rememberUpdatedState
import Z.setValue
import Z.snapshotFlow
import app.analytics.event.HomeAnalyticsLogger
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.f
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import appbar.JuniorHighAppBar
import appbar.menuItem
import billing.IabPurchase
import app.elbetia.CommonComposables
import he.d
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.JuniorHighLogo
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.ui.design_component.component.card.cardStyleOf
import jp.ellanix.tara.original.common.ui.design_component.component.card.subjectTypeOf
import jp.ellanix.tara.original.feature.home.HomeViewModel
import jp.ellanix.tara.original.feature.home.composables.landenix.LandenixGuideDialog
import jp.ellanix.tara.original.feature.home.popup.HomePopup
import ke.j
import kotlin.Pair
import feature.home.mission.HomeListCallbacks
import mission.HomeMissionAllCompletedCallbacks
import app.graphql.operations.HomeQuery
import r0.i_2
import alnovio.showAlnoVioScheduleDialog
import resources.Strings
import scroll.ScrollToTopButton
import scroll.rememberScrollToTopButtonVisible
import scroll.rememberScrollToTopState
import subject.SubjectCardData
import java.util.Calendar
import java.util.TimeZone

/**
 * Builds a card for every known subject code, then keeps only those whose subject type is MAIN.
 * The order follows knownValues().
 */
private val mainSubjectCards = SubjectCode.knownValues()
    .map { code ->
        val subjectCard = SubjectCardData(code, cardStyleOf(code))
        HomeQuery.SubjectSection(subjectTypeOf(code), subjectCard)
    }
    .filter { it.subjectType == SubjectType.MAIN }

/**
 * A fixed list of three open missions whose texts differ in length, including one much longer
 * title. The numbers in each are 6 and then 3, 5 or 1.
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
    // The Shinkobetsu membership gets its own logo. Any other kind, or no membership at all, gets
    // the home logo.
    val icon = when (membershipKindCode) {
        MembershipKindCodeEnum.shinkobetsu -> JuniorHighLogo.Shinkobetsu
        else -> JuniorHighLogo.HomeLogo
    }
    // The three menu actions are laid out in this order: search, news, then my page.
    JuniorHighAppBar.Logo(icon) {
        menuItem(JuniorHighIcon.search) { carouselCallbacks.homeSearchClickFunction() }
        menuItem(JuniorHighIcon.news) { carouselCallbacks.homeNewsClickFunction() }
        menuItem(JuniorHighIcon.account_outlined) { carouselCallbacks.homeMyPageClickFunction() }
    }
}

@Composable
private fun HomeScreen(
    viewState: HomeViewModel.HomeUiState,
    listState: LazyListState,
    currentDayOfMonth: Int,
    calendar: Calendar,
    carouselCallbacks: HomeCarouselCallbacks,
    toggleCallbacks: HomeToggleCallbacks,
    bottomTableCellCallbacks: HomeBottomTableCell.HomeBottomTableCellCallbacks,
    missionCarouselCallbacks: HomeListCallbacks,
    missionAllCompletedCallbacks: HomeMissionAllCompletedCallbacks,
    onPromoteUpsell: (String) -> Unit,
    onNewsBannerDetailClicked: (String) -> Unit,
    onOpenMissionDescription: () -> Unit,
    onOpenMissionSubjectSetting: () -> Unit,
    onViewMoreMissionClicked: () -> Unit,
    onSubjectClicked: (SubjectType) -> Unit,
    onLandenixBannerClicked: () -> Unit,
    onSubjectTabSelected: (SubjectType) -> Unit,
    onSpotlightAnchorAreaShown: (i_2) -> Unit,
    onShinkobetsuEnterRoomClick: () -> Unit,
    onDismissShinkobetsuError: () -> Unit,
    navigateToGooglePlay: (IabPurchase.PaymentError) -> Unit,
    onDismissIabPaymentError: () -> Unit,
    onKarteBannerClicked: (String) -> Unit,
    onScrollToTopClicked: () -> Unit,
    onLessonClicked: (topicCode: String, lessonCode: String, index: Int, totalCount: Int) -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Shinkobetsu content is shown only when this comparison of the current day of month is
    // zero or below. The flag is computed once here and passed into the list content.
    val shouldShowShinkobetsuContent = d_2.p(currentDayOfMonth, d_2.e.d()) <= 0
    // When data is null, only the app bar, overlays and dialogs render, with no list.
    val homeSpec = viewState.data

    HomeScaffold(
        {
            // A null membership or membership code falls through to the home logo.
            AppBar(homeSpec?.membershipKind?.code, carouselCallbacks)
        },
        {
            val isScrollToTopButtonVisible by rememberScrollToTopButtonVisible(listState)
            // The button shows only when the scroll state asks for it and there is at least one
            // section. A null data object or an empty section list hides it.
            if (isScrollToTopButtonVisible && !viewState.data?.sections.isNullOrEmpty()) {
                ScrollToTopButton(onScrollToTopClicked)
            }
        },
        modifier.semantics { testTagsAsResourceId = true },
    ) {
        if (homeSpec != null) {
            // The selected tab index lives inside the non-null branch, so it is created only while
            // data is present.
            var selectedTabIndex by remember { mutableIntStateOf(0) }
            // Resets the tab to the first one whenever selectedTabKey changes. Without this, a
            // stale index could point past the tabs of a new key.
            LaunchedEffect(viewState.selectedTabKey) {
                selectedTabIndex = 0
            }
            LazyColumn(
                modifier = Modifier
                    .testTag("lazyColumn")
                    .semantics { testTagsAsResourceId = true }
                    .f(),
                state = listState,
                contentPadding = PaddingValues(bottom = Spacing.SIZE_32.size),
            ) {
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
                )
            }
        }

        // Loading, error and payment dialogs are drawn after the list, so they sit on top of it.
        // More than one of them can show in the same frame.
        if (viewState.isLoading) {
            CommonComposables.LoadingIndicator()
        }

        viewState.throwable?.let {
            when (it) {
                is HomeViewModel.MeetingUrlMissingError -> {
                    CommonComposables.ErrorDialogRes(
                        titleRes = Strings.meetingUrlMissingErrorTitle,
                        messageRes = Strings.meetingUrlMissingErrorMessage,
                        okRes = Strings.close,
                        cancelRes = null,
                        onCancelRequest = onDismissShinkobetsuError,
                        onClickOK = onDismissShinkobetsuError,
                    )
                }

                is HomeViewModel.DataLoadError -> {
                    // A load error reuses the Shinkobetsu dismiss callback and passes no title or
                    // message of its own.
                    CommonComposables.ErrorDialogRes(
                        okRes = Strings.close,
                        cancelRes = null,
                        onCancelRequest = onDismissShinkobetsuError,
                        onClickOK = onDismissShinkobetsuError,
                    )
                }

                else -> {
                    // Any other error gives a general dialog whose OK button retries instead of
                    // dismissing.
                    CommonComposables.GeneralErrorDialog(
                        throwable = it,
                        onClickOK = onRetry,
                    )
                }
            }
        }

        // This dialog is independent of the throwable branch, so it can appear alongside an error
        // dialog.
        viewState.iabPaymentError?.let {
            CommonComposables.ErrorDialogRes(
                titleRes = Strings.iabPaymentErrorTitle,
                messageRes = Strings.iabPaymentErrorMessage,
                okRes = Strings.iabPaymentErrorAction,
                cancelRes = Strings.close,
                onCancelRequest = onDismissIabPaymentError,
                onClickOK = { navigateToGooglePlay(it) },
            )
        }
    }
}

@Composable
// ホーム画面
fun HomeScreen(
    viewState: HomeViewModel.HomeUiState,
    shouldShowSubjectFilterButton: Boolean,
    currentDayOfMonth: Int,
    calendar: Calendar = Calendar.getInstance(TimeZone.getDefault()),
    homeAppBarActions: HomeCarouselCallbacks,
    homeHeaderActions: HomeToggleCallbacks,
    homeBottomTableCellActions: HomeBottomTableCell.HomeBottomTableCellCallbacks,
    homeMissionCarouselCardActions: HomeListCallbacks,
    homeMissionAllCompletedActions: HomeMissionAllCompletedCallbacks,
    onRetry: () -> Unit,
    onViewMoreMissionClicked: () -> Unit,
    onOpenMissionDescription: () -> Unit,
    onOpenMissionSubjectSetting: () -> Unit,
    onSpotlightAnchorAreaShown: (i_2) -> Unit,
    onSubjectClicked: (SubjectType) -> Unit,
    onLandenixBannerClicked: () -> Unit,
    onNewsBannerDetailClicked: (String) -> Unit,
    onPromoteUpsell: (String) -> Unit,
    onSubjectTabSelected: (SubjectType) -> Unit,
    onShinkobetsuEnterRoomClick: () -> Unit,
    onDismissShinkobetsuError: () -> Unit,
    navigateToGooglePlay: (IabPurchase.PaymentError) -> Unit,
    onDismissIabPaymentError: () -> Unit,
    onKarteBannerClicked: (String) -> Unit,
    onNotificationDialogPositiveClicked: () -> Unit,
    onCloseLandenixGuideDialog: () -> Unit,
    onNavigateToLandenix: () -> Unit,
    alnoVioScheduleDialogAutoScheduleClicked: () -> Unit,
    alnoVioScheduleDialogManualScheduleClicked: (String) -> Unit,
    onClickDraneFenCard: (topicCode: String, lessonCode: String) -> Unit,
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Holds the latest value the inner screen reports through onSpotlightAnchorAreaShown. It
    // starts null, and the outer callback fires only once a value has been stored here.
    var draneFenCard by remember { mutableStateOf<i_2?>(null) }
    val scrollToTopState = rememberScrollToTopState(listState)

    // Fires the outer onSpotlightAnchorAreaShown with the stored value, not the value delivered on
    // each report. Until the inner screen has reported once, nothing is forwarded.
    OnboardingSpotlightLaunchedEffect(listState, shouldShowSubjectFilterButton) {
        draneFenCard?.let { onSpotlightAnchorAreaShown(it) }
    }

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
            HomeAnalyticsLogger.logScrollToTopClick()
            coroutineScope.d { scrollToTopState.scrollToTop() }
        },
        onLessonClicked = { topicCode, lessonCode, index, totalCount ->
            onClickDraneFenCard(topicCode, lessonCode)
            HomeAnalyticsLogger.logDraneFenClick(
                lessonCode = lessonCode,
                courseCode = topicCode,
                index = index,
                totalCount = totalCount
            )
        },
        onRetry,
    )
    // Only one popup is shown at a time, and both null and unhandled popup kinds draw nothing.
    when (val popup = viewState.popup) {
        HomePopup.NotificationPermissionPopup -> {
            NotificationPermissionGuideDialog(
                onPositiveButtonClicked = onNotificationDialogPositiveClicked,
            )
        }

        is HomePopup.AlnoVioAutoSchedulePopup -> {
            showAlnoVioScheduleDialog(
                alnoVioKindId = popup.alnoVioKindId,
                onPositiveButtonClick = alnoVioScheduleDialogAutoScheduleClicked,
                onNegativeButtonClick = alnoVioScheduleDialogManualScheduleClicked,
            )
        }

        is HomePopup.LandenixGuidePopup -> {
            LandenixGuideDialog(
                enableForceTransitionToLandenix = popup.enableForceTransitionToLandenix,
                onPositiveButtonClicked = onNavigateToLandenix,
                onNegativeButtonClicked = onCloseLandenixGuideDialog,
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

@Composable
private fun OnboardingSpotlightLaunchedEffect(
    listState: LazyListState,
    isOnboardingSpotlightShown: Boolean,
    onOnboardingSpotlightShown: () -> Unit,
) {
    // isOnboardingSpotlightShown パラメータを最新の状態に保つ
    val currentIsOnboardingSpotlightShown by rememberUpdatedState(isOnboardingSpotlightShown)
    // Keyed on listState, so a new list state rebuilds the derived pair. The pair changes when
    // either the list value or the flag changes, so each change reaches the flow below.
    val layoutAndSpotlightState by remember(listState) {
        derivedStateOf { Pair(listState.x().k(), currentIsOnboardingSpotlightShown) }
    }
    LaunchedEffect(listState) {
        // Re-reads the derived pair in the snapshot system and calls back only for emissions where
        // the flag is true. A false value is still emitted but ignored.
        snapshotFlow { layoutAndSpotlightState }
            .j { (_, isSpotlightShown) ->
                if (isSpotlightShown) {
                    onOnboardingSpotlightShown()
                }
            }
    }
}
