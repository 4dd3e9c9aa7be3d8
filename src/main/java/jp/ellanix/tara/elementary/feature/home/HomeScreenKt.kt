/*
 * Builds the elementary home screen in Jetpack Compose. HomeScreen collects the view model's UI
 * state and header state, triggers a refresh on resume and the payment and log calls on entry, and
 * routes one-off events to sounds, onboarding actions or navigation. It then hands state and
 * callbacks to HomeContent, along with the earned-badge gate and the start-lesson gate.
 * HomeContent lays out the header, mission grid and footer in a weighted column, and emits
 * dialogs, onboarding spotlights, errors and a loading indicator after it, based on fields of
 * ViewState. The grid and footer report spotlight anchors through setter lambdas into remembered
 * state, which the spotlights read on later recompositions.
 */
package jp.ellanix.tara.elementary.feature.home

import analytics.AnalyticsEvent
import android.content.res.Configuration
import analytics.ScreenInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import achievementbadge.showEarnedGate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elementary.ui.ElementaryError
import app.elementary.ui.ElementaryErrorInfoDialog
import app.elementary.ui.ElementaryLoading
import app.elementary.ui.ProvideScreenInfo
import app.elementary.ui.clickHandler
import app.elementary.ui.drawKikumaru
import app.elementary.ui.rememberClickHandler
import app.home.HomeHeaderFooterDimension
import app.home.OnboardingSpotlightAction
import app.home.OnboardingSpotlightAnchorStateHolder
import app.home.withHomeZIndex
import app.learning.dialogs.StartLessonGate
import app.learning.dialogs.StartLessonViewModel
import app.mission.MissionNavigationArgs
import app.sound.SoundEffectorProvider
import app.support.collectEvent
import feature.home.composable.CalvoTraDialog
import feature.home.composable.CalvoTraLockedCompleteDialog
import feature.home.composable.CalvoTraLockedDialog
import feature.home.composable.ElementaryPaymentErrorDialog
import feature.home.composable.LandenixCoinDialog
import feature.home.composable.MissionCompletedDialog
import feature.home.composable.MissionEmptyView
import feature.home.header.HomeHeader
import homefooter.HomeFooter
import jp.ellanix.tara.core.apolloSchema.type.CalvoTraLockedStatus
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.sound.SoundEffect
import jp.ellanix.tara.elementary.common.designSystem.atoms.SpeechBubbleAlt
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.ui.CharacterVariant
import jp.ellanix.tara.elementary.common.ui.ElementaryErrorVariant
import jp.ellanix.tara.elementary.common.ui.KikumaruPattern
import jp.ellanix.tara.elementary.common.ui.background.ElementaryBackground
import jp.ellanix.tara.elementary.common.ui.background.ElementaryBackgroundPattern
import jp.ellanix.tara.elementary.feature.home.composable.grid.MissionCardGridPatternA
import jp.ellanix.tara.elementary.feature.home.composable.grid.MissionCardGridPatternB
import jp.ellanix.tara.elementary.feature.home.composable.grid.cardWidth
import resources.R
import onboarding.OnboardingSpotlight

/**
 * A single ScreenInfo instance is given both to ProvideScreenInfo and to the in-place onboarding
 * error, so both use the same "elementary-home" screen name.
 */
internal val homeScreenLogger = ScreenInfo("elementary-home")

@Composable
fun HomeScreen(
  onNavigateToSettings: () -> Unit,
  onOpenLandenix: (String) -> Unit,
  onFreeLearningClick: () -> Unit,
  onRecommendLessonClick: MissionNavigationArgs,
  onClickNavigateToLastStudiedLesson: (ElementarySubjectCode, String?) -> Unit,
  onClickNavigateToUpsell: () -> Unit,
  onClickNavigateToGooglePlay: (String) -> Unit,
  navigateToCalvoTra: () -> Unit,
  onAchievementBadgeClick: () -> Unit,
  viewModel: HomeViewModel2 = hiltViewModel(),
  startLessonViewModel: StartLessonViewModel = hiltViewModel(),
): Unit {
  // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
  // changes made while the screen is stopped show up once it starts again.
  val uiState by viewModel.uiState.collectAsStateWithLifecycle()
  // Header state comes from a separate preferencesState holder, and only its
  // showAchievementBadgeTooltip flag is read here.
  val headerState by viewModel.preferencesState.headerState.collectAsStateWithLifecycle()
  // Every resume refetches home data, so returning from a lesson or another screen shows current
  // values.
  LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
    viewModel.refreshMissionGrid()
  }
  // The payment check and the study-alarm report run once per entry into the screen.
  LaunchedEffect(Unit) {
    viewModel.observePaymentResult()
    viewModel.sendPrileRioLog()
  }
  val soundEffector = SoundEffectorProvider.current
  // remember keeps the randomly chosen pattern across recompositions, so the background does not
  // change on every state update. It is not rememberSaveable, so a new pattern is drawn whenever
  // this composable enters composition again, for example after activity recreation.
  val backgroundPattern by remember { mutableStateOf(ElementaryBackgroundPattern.random()) }
  // One-off events from the view model are handled here: a sound, the action of a passed
  // onboarding step, or the family drawing.
  viewModel.navigationEvents.collectEvent {
    when (it) {
      is HomeViewModel2.HomeEvent.PlaySoundEffect -> soundEffector.play(it.soundEffect)
      is HomeViewModel2.HomeEvent.OnboardingNavigation -> it.onboardingSpotlightAction.perform()
      is HomeViewModel2.HomeEvent.NavigateToCalvoTra -> navigateToCalvoTra()
    }
  }
  ProvideScreenInfo(homeScreenLogger) {
    // The mission click handler pairs a card analytics event with SoundEffect.ELEMENTARY_ACTION
    // and forwards the (topic, lesson, restudy) triple to startLessonViewModel.startLesson;
    // StartLessonGate below handles the outcome. Landenix confirm opens the "gacha" entry and then
    // clears the mission grid, just as dismiss does. Payment-error confirm passes the error's
    // nextScreenIntent data string, or "" when it is null, to the Google Play navigation, then
    // clears the retry state.
    HomeContent(
        state = uiState,
        showAchievementBadgeTooltip = headerState.showAchievementBadgeTooltip,
        background = backgroundPattern,
        onAchievementBadgeListClick = onAchievementBadgeClick,
        onDismissAchievementBadgeTooltip = viewModel.preferencesState::markBadgeTooltipShown,
        onLandenixCoinClick = viewModel::showLandenixCoinDialog,
        onResetLandenixCoinGapValue = viewModel::dismissDialogs,
        onSettingsClick = onNavigateToSettings,
        onAmusementClick = rememberClickHandler(
            AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "amusement"),
            onClick = { onOpenLandenix("top") },
        ),
        onFreeLearningClick = rememberClickHandler(
            AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "free-learning"),
            onClick = onFreeLearningClick,
        ),
        onCalvoTraClick = rememberClickHandler(
            AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "family-drawing"),
            onClick = viewModel::showCalvoTraDialog,
        ),
        onMissionClick = clickHandler(
            AnalyticsEvent(FirebaseAnalyticsComponent.CARD, "mission"),
            SoundEffect.ELEMENTARY_ACTION,
            startLessonViewModel::startLesson,
        ),
        onErrorDismiss = viewModel::clearTransientState,
        onSpotlightClick = viewModel::showOnboardingSpotlight,
        onRetry = viewModel::retryMissionGrid,
        onMissionPagerBubbleDismiss = viewModel::dismissMissionPagerBubble,
        onCalvoTraDialogDismiss = viewModel::clearLoadingAndDialogs,
        onCalvoTraUnlockedConfirm = viewModel::navigateToCalvoTra,
        onMissionCompletedDismiss = viewModel::clearKikumaruState,
        onLastStudiedLessonClick = onClickNavigateToLastStudiedLesson,
        onLandenixConfirm = {
          onOpenLandenix("gacha")
          viewModel.clearMissionGrid()
        },
        onDismissLandenix = viewModel::clearMissionGrid,
        onPaymentErrorConfirm = { payment ->
          onClickNavigateToGooglePlay(payment.nextScreenIntent.dataString.orEmpty())
          viewModel.clearRetryState()
        },
        onPaymentErrorDismiss = viewModel::clearRetryState,
    )
    // The badge the child earned last and has not seen yet shows once over home (seen is confirmed
    // to the server); closing it goes back to the day's state.
    (uiState.kikumaruState as? HomeState.AchievementBadgeEarned)?.let { earned ->
      showEarnedGate(viewModel::clearKikumaruState, onAchievementBadgeClick, earned.fragment)
    }
    // Lessons opened from a mission card pass through the start-lesson gate (restudy and "set with
    // parent" dialogs); the recommended lesson's id goes with them to learning.
    StartLessonGate(
        viewModel = startLessonViewModel,
        onNavigateToUpsell = onClickNavigateToUpsell,
        onStartLesson = { topicCode, lessonCode, restudy ->
          val lessonId = uiState.homeData?.recommendedLessonsState?.lessons
              ?.firstOrNull { it.missionCardFragment.lesson.code == lessonCode }
              ?.missionCardFragment?.id.orEmpty()
          onRecommendLessonClick(topicCode, lessonCode, lessonId, restudy)
        },
    )
  }
}

/**
 * The opt-in is required by testTagsAsResourceId, which is used on the root column.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun HomeContent(
  state: HomeViewModel2.ViewState,
  showAchievementBadgeTooltip: Boolean,
  background: ElementaryBackgroundPattern,
  onSettingsClick: () -> Unit,
  onLandenixCoinClick: () -> Unit,
  onResetLandenixCoinGapValue: () -> Unit,
  onDismissAchievementBadgeTooltip: () -> Unit,
  onAmusementClick: () -> Unit,
  onFreeLearningClick: () -> Unit,
  onCalvoTraClick: () -> Unit,
  onMissionClick: (String, String, Boolean) -> Unit,
  onLastStudiedLessonClick: (ElementarySubjectCode, String?) -> Unit,
  onErrorDismiss: () -> Unit,
  onSpotlightClick: (OnboardingSpotlightAction?) -> Unit,
  onRetry: () -> Unit,
  onLandenixConfirm: () -> Unit,
  onDismissLandenix: () -> Unit,
  onMissionPagerBubbleDismiss: () -> Unit,
  onCalvoTraDialogDismiss: () -> Unit,
  onCalvoTraUnlockedConfirm: () -> Unit,
  onMissionCompletedDismiss: () -> Unit,
  onPaymentErrorConfirm: (app.payment.PaymentErrorRepository.ShowIabPaymentError) -> Unit,
  onPaymentErrorDismiss: () -> Unit,
  onAchievementBadgeListClick: () -> Unit,
): Unit {
  // The three anchor holders start as null and are filled only by the callbacks given to the grid
  // and the footer. They live at this level, outside ElementaryBackground, so the spotlights below
  // can read them; until a holder is reported, its spotlight gets a null state and a null action.
  var mostRecommendAreaAnchorState by
      remember { mutableStateOf<OnboardingSpotlightAnchorStateHolder?>(null) }
  var landenixAreaAnchorState by
      remember { mutableStateOf<OnboardingSpotlightAnchorStateHolder?>(null) }
  var recommendedAreaAnchorState by
      remember { mutableStateOf<OnboardingSpotlightAnchorStateHolder?>(null) }
  ElementaryBackground(background) {
    // Copying the state fields into locals lets the null check below smart-cast them to non-null
    // for the whole content block.
    val homeData = state.homeData
    val missionGridPattern = state.missionGridPattern
    // Content is drawn only when home data and a grid pattern are present and the content is
    // shown; errors and the loading indicator below are still drawn without it.
    if (homeData != null && missionGridPattern != null && state.showHomeContent) {
      // testTagsAsResourceId exposes the test tags of descendants as resource ids, so UI Automator
      // based tests can find them.
      Column(
          modifier = Modifier.fillMaxSize().semantics { testTagsAsResourceId = true },
      ) {
        // The three children are weighted 1.3, 6 and 2.7, which adds up to 10. A column 800.dp
        // tall therefore gives 104.dp to the header, 480.dp to the mission area and 216.dp to the
        // footer. The header's padding is taken from inside its share, and its bottom padding is
        // 0.dp on screens shorter than 600.dp.
        HomeHeader(
            homeData.achievementBadgeStatusBarItemFragment,
            homeData.enableAchievementBadge,
            homeData.consecutiveDaysCount,
            homeData.landenixCoinCount,
            state.landenixCoinGapCount,
            showAchievementBadgeTooltip,
            onDismissAchievementBadgeTooltip,
            onLandenixCoinClick,
            onSettingsClick,
            onResetLandenixCoinGapValue,
            onAchievementBadgeListClick,
            Modifier
                .statusBarsPadding()
                .padding(
                    start = SpacingTokens.screenHorizontal,
                    top = 6.dp,
                    end = SpacingTokens.screenHorizontal,
                    bottom = homeDimensions().headerBottomPadding,
                )
                .weight(1.3f)
                .withHomeZIndex(HomeUiZIndex.Header),
        )
        // spacedBy with CenterVertically puts 12.dp between the title and the grid and centres the
        // pair vertically within the mission area's share of the height.
        Column(
            modifier = Modifier.weight(6f).withHomeZIndex(HomeUiZIndex.Mission),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Text(
              text = stringResource(id = R.string.home_mission_title),
              style = ElementaryBoldTextStyle.titleMedium.copy(
                  color = ElementaryColorPalette.textOnBackground,
              ),
          )
          // With no recommended lessons the empty view takes the place of the cards.
          if (state.kikumaruState == HomeState.MissionEmpty) {
            MissionEmptyView(Modifier.padding(top = SpacingTokens.gridTop))
          } else {
            // The when covers patterns A and B, and both report the most-recommended and
            // recommended anchors through setters. Only A gets cardWidth as horizontal padding,
            // and only B receives the pager-bubble flag and its dismiss callback.
            when (missionGridPattern) {
              HomeMissionGridPattern.A -> {
                MissionCardGridPatternA(
                    homeData.recommendedLessonsState.lessons,
                    onMissionClick,
                    { anchor: OnboardingSpotlightAnchorStateHolder ->
                      mostRecommendAreaAnchorState = anchor
                    },
                    { anchor: OnboardingSpotlightAnchorStateHolder ->
                      recommendedAreaAnchorState = anchor
                    },
                    Modifier.padding(horizontal = cardWidth),
                )
              }
              HomeMissionGridPattern.B -> {
                MissionCardGridPatternB(
                    homeData.recommendedLessonsState.lessons,
                    state.showMissionPagerNavigationBubble,
                    onMissionClick,
                    { anchor: OnboardingSpotlightAnchorStateHolder ->
                      mostRecommendAreaAnchorState = anchor
                    },
                    { anchor: OnboardingSpotlightAnchorStateHolder ->
                      recommendedAreaAnchorState = anchor
                    },
                    onDismissMissionPagerNavigationBubble = onMissionPagerBubbleDismiss,
                )
              }
            }
          }
        }
        // The footer reports the anchor used by the landenix onboarding step, and its weight of
        // 2.7 places it last in the column.
        HomeFooter(
            onAmusementClick,
            onFreeLearningClick,
            onCalvoTraClick,
            { anchor: OnboardingSpotlightAnchorStateHolder -> landenixAreaAnchorState = anchor },
            Modifier.weight(2.7f).withHomeZIndex(HomeUiZIndex.Footer),
        )
      }
      // With every mission of the set completed, the completion dialog offers the last studied
      // lesson of each subject.
      if (state.kikumaruState == HomeState.MissionAllCompleted) {
        // Dismissing the completion dialog clears the kikumaru state through
        // onMissionCompletedDismiss. Choosing a lesson hands its subject code and optional lesson
        // code to the last-studied navigation.
        MissionCompletedDialog(
            homeData.recommendedLessonsState.lastStudiedTopicLessonsFragment,
            onLastStudiedLessonClick,
            onMissionCompletedDismiss,
        )
      }
      // The dialog shows the coin count from the home data; the gap count is shown only in the
      // header.
      if (state.showLandenixCoinDialog) {
        LandenixCoinDialog(homeData.landenixCoinCount, onLandenixConfirm, onDismissLandenix)
      }
      // showCalvoTraDialog is null when no dialog is open. Each status selects a different dialog,
      // and all of them share the same dismiss callback. UNKNOWN__ is Apollo's generated fallback
      // for enum values this client does not know, and it draws nothing.
      state.showCalvoTraDialog?.let { dialog ->
        when (dialog.calvoTraLockedStatus) {
          CalvoTraLockedStatus.locked -> CalvoTraLockedDialog(onCalvoTraDialogDismiss)
          CalvoTraLockedStatus.locked_again -> CalvoTraLockedCompleteDialog(onCalvoTraDialogDismiss)
          CalvoTraLockedStatus.unlocked ->
              CalvoTraDialog(onCalvoTraUnlockedConfirm, onCalvoTraDialogDismiss)
          CalvoTraLockedStatus.UNKNOWN__ -> {}
        }
      }
      // The confirm lambda captures this particular payment error, so the caller receives the
      // error that opened the dialog.
      state.showIabPaymentError?.let { payment ->
        ElementaryPaymentErrorDialog({ onPaymentErrorConfirm(payment) }, onPaymentErrorDismiss)
      }
    }
  }
  // The onboarding step is read only from an Onboarding state; any other state yields null and no
  // coach mark is drawn.
  val onboardingSavepoint: ElementaryOnboardingSavepoint? =
      (state.kikumaruState as? HomeState.Onboarding)?.savepoint
  // Coach marks over the anchors reported by the grid and the footer; only the current step is shown.
  if (onboardingSavepoint != null) {
    // Each spotlight gets an anchor state, a visible flag, a click handler that logs an image
    // analytics event, and footer content. A savepoint equals at most one of the three values, so
    // at most one flag is true at a time. A click passes that anchor's action, or null when no
    // anchor was reported, to onSpotlightClick.
    OnboardingSpotlight(
        mostRecommendAreaAnchorState?.state,
        onboardingSavepoint == ElementaryOnboardingSavepoint.most_recommended_lesson,
        rememberClickHandler(
            AnalyticsEvent(
                FirebaseAnalyticsComponent.IMAGE,
                "onboarding-most-recommended-lesson-inside-coach-mark",
            ),
            null,
            { onSpotlightClick(mostRecommendAreaAnchorState?.action) },
        ),
        { FirstMissionCardSpotlightFooter() },
    )
    // This spotlight is tied to the anchor reported by HomeFooter, not by the mission grid.
    OnboardingSpotlight(
        landenixAreaAnchorState?.state,
        onboardingSavepoint == ElementaryOnboardingSavepoint.landenix,
        rememberClickHandler(
            AnalyticsEvent(FirebaseAnalyticsComponent.IMAGE, "onboarding-landenix-inside-coach-mark"),
            null,
            { onSpotlightClick(landenixAreaAnchorState?.action) },
        ),
        { AmusementSpotlightFooter() },
    )
    // This spotlight uses the recommended-area anchor, which both grid patterns report through
    // their second setter.
    OnboardingSpotlight(
        recommendedAreaAnchorState?.state,
        onboardingSavepoint == ElementaryOnboardingSavepoint.recommended_lessons,
        rememberClickHandler(
            AnalyticsEvent(
                FirebaseAnalyticsComponent.IMAGE,
                "onboarding-recommended-lessons-inside-coach-mark",
            ),
            null,
            { onSpotlightClick(recommendedAreaAnchorState?.action) },
        ),
        { MissionCardGridSpotlightFooter() },
    )
  }
  // A failed home request shows a modal dialog, while a failed onboarding save shows the error in
  // place, whose button retries the save.
  state.error?.let { homeError ->
    when (homeError) {
      is HomeViewModel2.HomeError.RequestHomeDataError -> {
        // Dismissing only clears the transient state, while the positive button calls
        // retryMissionGrid.
        ElementaryErrorInfoDialog(
            throwable = homeError.throwable,
            onDismissClick = onErrorDismiss,
            onPositiveButtonClick = onRetry,
        )
      }
      is HomeViewModel2.HomeError.UpdateOnboardingSavepointError -> {
        // The retry here is the callback stored inside the error itself, not a view model method
        // passed in through the parameters.
        ElementaryError(
            throwable = homeError.throwable,
            variant = ElementaryErrorVariant.ForChild,
            onRetryClick = homeError.onRetry,
            screenInfo = homeScreenLogger,
        )
      }
    }
  }
  // This check is independent of homeData, so the loading indicator also shows before the first
  // data arrives and while content is hidden.
  if (state.isLoading) {
    ElementaryLoading(clickable = false)
  }
}

/**
 * The bubble sits above a 280.dp character image, 26.dp apart, and points downward toward it.
 */
@Composable
private fun AmusementSpotlightFooter(): Unit {
  Column(
      verticalArrangement = Arrangement.spacedBy(26.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    SpeechBubbleAlt(
        text = stringResource(id = R.string.home_spotlight_amusement),
        textAlign = SpeechBubbleAlt.TextAlign.Center,
        size = SpeechBubbleAlt.Size.Large,
        direction = SpeechBubbleAlt.Direction.Bottom,
    )
    drawKikumaru(
        pattern = KikumaruPattern.PATTERN_1_21,
        variant = CharacterVariant.UpperBody,
        modifier = Modifier.height(height = 280.dp),
    )
  }
}

/**
 * The bubble sits to the left of the character, 8.dp apart, and points right toward it. The two
 * are vertically centred on each other.
 */
@Composable
private fun FirstMissionCardSpotlightFooter(): Unit {
  Row(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    SpeechBubbleAlt(
        text = stringResource(id = R.string.home_spotlight_first_mission_card),
        textAlign = SpeechBubbleAlt.TextAlign.Start,
        size = SpeechBubbleAlt.Size.Large,
        direction = SpeechBubbleAlt.Direction.Right,
    )
    drawKikumaru(
        pattern = KikumaruPattern.PATTERN_1_4,
        variant = CharacterVariant.UpperBody,
        modifier = Modifier.height(height = 280.dp),
    )
  }
}

/**
 * This has the same layout as FirstMissionCardSpotlightFooter and differs only in the string
 * resource and the character pattern.
 */
@Composable
private fun MissionCardGridSpotlightFooter(): Unit {
  Row(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    SpeechBubbleAlt(
        text = stringResource(id = R.string.home_spotlight_mission_card_grid),
        textAlign = SpeechBubbleAlt.TextAlign.Start,
        size = SpeechBubbleAlt.Size.Large,
        direction = SpeechBubbleAlt.Direction.Right,
    )
    drawKikumaru(
        pattern = KikumaruPattern.PATTERN_1_23,
        variant = CharacterVariant.UpperBody,
        modifier = Modifier.height(height = 280.dp),
    )
  }
}

/**
 * Screens shorter than 600.dp use tighter spacing; for example a 560.dp tall screen gets 90.dp
 * footer items and no space under the header instead of 120.dp and 20.dp.
 */
@Composable
public fun homeDimensions(): HomeHeaderFooterDimension {
  // screenHeightDp is an integer dp value from the current Configuration. Exactly 600 goes to the
  // larger branch, and the footer item width is 120.dp in both branches.
  val configuration: Configuration = LocalConfiguration.current
  return if (configuration.screenHeightDp < 600) {
    HomeHeaderFooterDimension(
      headerBottomPadding = 0.dp,
      footerNavigationItemHeight = 90.dp,
      footerNavigationItemWidth = 120.dp,
      kikumaruWidth = 60.dp,
      kikumaruTopPadding = 8.dp,
      bubbleTopPadding = 32.dp,
    )
  } else {
    HomeHeaderFooterDimension(
      headerBottomPadding = 20.dp,
      footerNavigationItemHeight = 120.dp,
      footerNavigationItemWidth = 120.dp,
      kikumaruWidth = 80.dp,
      kikumaruTopPadding = 16.dp,
      bubbleTopPadding = 50.dp,
    )
  }
}

