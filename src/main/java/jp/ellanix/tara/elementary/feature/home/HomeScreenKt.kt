package jp.ellanix.tara.elementary.feature.home

import achievement.AchievementBadgeSummary
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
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
import appupdate.AppUpdateStatus
import backhandler.HomeBackHandler
import badge.AchievementBadgeAcquiredDialog
import app.elementary.ui.ElementaryErrorDialog
import components.ElementaryErrorInline
import components.ElementaryLoadingIndicator
import components.KikumaruCharacter
import components.ScreenViewTracker
import components.rememberLoggedClick
import components.rememberLoggedMissionClick
import components.rememberLoggedValueClick
import dialog.AppUpdateDialog
import dialog.FamilyDrawingLockedAgainDialog
import feature.home.composable.CalvoTraLockedDialog
import dialog.FamilyDrawingUnlockedDialog
import dialog.LastStudiedLessonDialog
import dialog.MissionCardGridPlaceholder
import dialog.SapumonDialog
import events.ObserveAsEvents
import homefooter.HomeFooter
import fragment.LastStudiedLessonFragment
import fragment.LessonFragment
import fragment.SubjectFragment
import feature.home.header.HomeHeader
import header.HomeHeaderController
import header.previewHomeHeader
import app.home.HomeData
import app.home.HomeHeaderFooterDimension
import app.home.OnboardingSpotlightAnchorStateHolder
import homeui.homeZIndex
import jp.ellanix.tara.core.apolloSchema.type.ElementaryOnboardingSavepoint
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.core.apolloSchema.type.CalvoTraLockedStatus
import jp.ellanix.tara.core.apolloSchema.type.LessonProgressStatus
import jp.ellanix.tara.core.apolloSchema.type.RecommendedLessonAnimationStatus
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
import jp.ellanix.tara.elementary.feature.home.composable.grid.missionGridHorizontalPadding
import analytics.AnalyticsEvent
import logger.ScreenLogger
import mission.MissionSelectDialog
import mission.MissionSelectViewModel
import navigation.LocalNavigator
import navigation.Navigator
import query.HomeQuery
import resources.R
import onboarding.OnboardingSpotlight

private val logger = ScreenLogger("elementary-home")

@Composable
fun HomeScreen(
  onSettingsClick: () -> Unit,
  onOpenLandenix: (Boolean) -> Unit,
  onFreeLearningClick: () -> Unit,
  onRecommendLessonClick: (String, String, String, Boolean) -> Unit,
  onClickNavigateToLastStudiedLesson: (Navigator, String) -> Unit,
  onClickNavigateToUpsell: () -> Unit,
  onClickNavigateToGooglePlay: (AppUpdateStatus.UpdateAvailable) -> Unit,
  navigateToCalvoTra: () -> Unit,
  onNavigateToAchievementBadgeList: () -> Unit,
  viewModel: HomeViewModel = hiltViewModel(),
  missionSelectViewModel: MissionSelectViewModel = hiltViewModel(),
): Unit {
  // Both states are collected with lifecycle awareness, so collection stops while the screen is
  // below the started state.
  val uiState by viewModel.uiState.collectAsStateWithLifecycle()
  val headerState by viewModel.headerController.state.collectAsStateWithLifecycle()
  // Every resume refetches home data, the header and badges, so returning from a lesson or another
  // screen shows current values.
  LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
    viewModel.fetchHome()
    viewModel.fetchHeader()
    viewModel.fetchAchievementBadge()
  }
  // Marks the screen as no longer resumed when paused.
  LifecycleEventEffect(Lifecycle.Event.ON_PAUSE) {
    viewModel.setResumed(false)
  }
  val navigator = LocalNavigator.current
  // The background pattern is chosen once and remembered, so it stays the same across
  // recompositions while the composable remains in the composition.
  val backgroundPattern by remember { mutableStateOf(ElementaryBackgroundPattern.random()) }
  // One-off events from the view model are handled here, either running an action or navigating.
  ObserveAsEvents(viewModel.uiEvent) {
    when (it) {
      is HomeViewModel.UiEvent.Action -> it.action.perform()
      is HomeViewModel.UiEvent.Navigate -> navigator.navigate(it.route)
      is HomeViewModel.UiEvent.NavigateToCalvoTra -> navigateToCalvoTra()
    }
  }
  ScreenViewTracker(logger) {
    HomeContent(
        state = uiState,
        headerState = headerState,
        background = backgroundPattern,
        onAchievementBadgeListClick = rememberLoggedClick(
            HomeAnalyticsEvent.achievementBadgeList,
            onClick = onNavigateToAchievementBadgeList,
        ),
        onHeaderMenuClick = rememberLoggedClick(
            HomeAnalyticsEvent.headerMenu,
            onClick = viewModel::onHeaderMenuClick,
        ),
        onSettingsClick = rememberLoggedClick(HomeAnalyticsEvent.settings, onClick = onSettingsClick),
        onAmusementClick = rememberLoggedClick(
            AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "amusement"),
            onClick = { onOpenLandenix(false) },
        ),
        onFreeLearningClick = rememberLoggedClick(
            AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "free-learning"),
            onClick = onFreeLearningClick,
        ),
        onCalvoTraClick = rememberLoggedClick(
            AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "family-drawing"),
            onClick = viewModel::onCalvoTraClick,
        ),
        onMissionClick = rememberLoggedMissionClick(
            AnalyticsEvent(FirebaseAnalyticsComponent.CARD, "mission"),
            SoundEffect.ELEMENTARY_ACTION,
            missionSelectViewModel::selectMission,
        ),
        onErrorDismiss = viewModel::dismissError,
        onLastStudiedLessonDismiss = viewModel::dismissLastStudiedLesson,
        onSpotlightClick = viewModel::onSpotlightClick,
        onRetry = viewModel::retry,
        onGooglePlayClick = rememberLoggedValueClick(null, onClick = onClickNavigateToGooglePlay),
        onAppUpdateDialogDismiss = rememberLoggedClick(null, onClick = viewModel::dismissAppUpdate),
        onDismissLandenix = viewModel::dismissLandenixDialog,
        onHeaderAnimationEnd = viewModel::onHeaderAnimationEnd,
        onMissionPagerBubbleDismiss = viewModel::dismissMissionPagerBubble,
        onCalvoTraUnlockedDismiss = viewModel::dismissCalvoTraUnlocked,
        onCalvoTraLockedDismiss = viewModel::dismissCalvoTraLocked,
        onCalvoTraLockedAgainDismiss = viewModel::dismissCalvoTraLockedAgain,
        onCalvoTraUnlockedConfirm = viewModel::confirmCalvoTraUnlocked,
        onHeaderClick = rememberLoggedClick(null, onClick = viewModel.headerController::toggleExpanded),
        onLastStudiedLessonClick = { lessonCode, _ ->
          onClickNavigateToLastStudiedLesson(navigator, lessonCode)
        },
        onLandenixConfirm = {
          viewModel.dismissLandenixDialog()
          onOpenLandenix(true)
        },
    )
    // The mission select dialog is always composed; its own view model decides whether it shows,
    // and lessons opened from it pass false as the last argument.
    MissionSelectDialog(
        missionSelectViewModel,
        onClickNavigateToUpsell,
        { topicCode, lessonCode, lessonId -> onRecommendLessonClick(topicCode, lessonCode, lessonId, false) },
    )
    // The home back handler is always enabled on this screen.
    HomeBackHandler(true)
    val dataStatus = uiState.dataStatus
    // The badge dialog is shown only while the data status holds an acquired badge, and it
    // receives that badge.
    if (dataStatus is HomeDataStatus.BadgeAcquired) {
      AchievementBadgeAcquiredDialog(
          viewModel::dismissAchievementBadge,
          onNavigateToAchievementBadgeList,
          dataStatus.badge,
      )
    }
  }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun HomeContent(
  state: HomeViewModel.HomeViewState,
  headerState: HomeHeaderController.HeaderState,
  background: ElementaryBackgroundPattern,
  onHeaderClick: () -> Unit,
  onHeaderMenuClick: () -> Unit,
  onSettingsClick: () -> Unit,
  onAmusementClick: () -> Unit,
  onFreeLearningClick: () -> Unit,
  onCalvoTraClick: () -> Unit,
  onMissionClick: (String, String, String) -> Unit,
  onLastStudiedLessonClick: (String, String) -> Unit,
  onErrorDismiss: () -> Unit,
  onLastStudiedLessonDismiss: () -> Unit,
  onSpotlightClick: (String?) -> Unit,
  onRetry: () -> Unit,
  onGooglePlayClick: (AppUpdateStatus.UpdateAvailable) -> Unit,
  onAppUpdateDialogDismiss: () -> Unit,
  onLandenixConfirm: () -> Unit,
  onDismissLandenix: () -> Unit,
  onHeaderAnimationEnd: () -> Unit = {},
  onMissionPagerBubbleDismiss: () -> Unit,
  onCalvoTraUnlockedDismiss: () -> Unit,
  onCalvoTraLockedDismiss: () -> Unit,
  onCalvoTraLockedAgainDismiss: () -> Unit,
  onCalvoTraUnlockedConfirm: () -> Unit,
  onAchievementBadgeListClick: () -> Unit,
): Unit {
  // Anchors start null and are filled in by the grid and footer once they are laid out; until then
  // each spotlight gets a null anchor.
  var mostRecommendAreaAnchorState by
      remember { mutableStateOf<OnboardingSpotlightAnchorStateHolder?>(null) }
  var landenixAreaAnchorState by
      remember { mutableStateOf<OnboardingSpotlightAnchorStateHolder?>(null) }
  var recommendedAreaAnchorState by
      remember { mutableStateOf<OnboardingSpotlightAnchorStateHolder?>(null) }
  ElementaryBackground(background) {
    val homeData = state.homeData
    val missionGridPattern = state.missionGridPattern
    // Content is drawn only when home data, a grid pattern and the ready flag are all present;
    // errors and the loading indicator below are still drawn without it.
    if (homeData != null && missionGridPattern != null && state.isContentReady) {
      Column(
          modifier = Modifier.fillMaxSize().semantics { testTagsAsResourceId = true },
      ) {
        // The header takes 1.3 of the 10 weight units shared with the mission area (6) and footer
        // (2.7).
        HomeHeader(
            homeData.header,
            homeData.isPremium,
            homeData.starCount,
            homeData.landenixPoint,
            state.earnedStarCount,
            headerState.isExpanded,
            onHeaderClick,
            onHeaderMenuClick,
            onSettingsClick,
            onHeaderAnimationEnd,
            onAchievementBadgeListClick,
            Modifier
                .statusBarsPadding()
                .padding(
                    start = SpacingTokens.screenHorizontal,
                    top = 6.dp,
                    end = SpacingTokens.screenHorizontal,
                    bottom = homeHeaderFooterDimension().footerHeight,
                )
                .weight(1.3f)
                .homeZIndex(HomeUiZIndex.Header),
        )
        Column(
            modifier = Modifier.weight(6f).homeZIndex(HomeUiZIndex.Mission),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Text(
              text = stringResource(id = R.string.home_mission_title),
              style = ElementaryBoldTextStyle.titleMedium.copy(
                  color = ElementaryColorPalette.textOnBackground,
              ),
          )
          // While loading, a placeholder grid takes the place of the cards, but the header and
          // footer still come from the current home data.
          if (state.dataStatus == HomeDataStatus.Loading) {
            LaunchedEffect(Unit) {}
            // The weight with fill set to false lets the placeholder shrink to its content instead
            // of always taking all remaining height.
            MissionCardGridPlaceholder(
                Modifier
                    .fillMaxWidth()
                    .weight(1f, fill = false)
                    .padding(top = SpacingTokens.gridTop)
                    .padding(horizontal = missionGridHorizontalPadding),
            )
          } else {
            // A pattern other than A or B draws no grid at all, leaving only the title.
            when (missionGridPattern) {
              HomeMissionGridPattern.A -> {
                MissionCardGridPatternA(
                    homeData.recommendedLessons.lessons,
                    onMissionClick,
                    remember {
                      { anchor: OnboardingSpotlightAnchorStateHolder ->
                        mostRecommendAreaAnchorState = anchor
                      }
                    },
                    remember {
                      { anchor: OnboardingSpotlightAnchorStateHolder ->
                        recommendedAreaAnchorState = anchor
                      }
                    },
                    Modifier.padding(horizontal = missionGridHorizontalPadding),
                )
              }
              HomeMissionGridPattern.B -> {
                // Unlike pattern A, pattern B is given no horizontal padding modifier here.
                MissionCardGridPatternB(
                    homeData.recommendedLessons.lessons,
                    state.showMissionPagerBubble,
                    onMissionClick,
                    remember {
                      { anchor: OnboardingSpotlightAnchorStateHolder ->
                        mostRecommendAreaAnchorState = anchor
                      }
                    },
                    remember {
                      { anchor: OnboardingSpotlightAnchorStateHolder ->
                        recommendedAreaAnchorState = anchor
                      }
                    },
                    onBubbleDismiss = onMissionPagerBubbleDismiss,
                )
              }
              else -> {}
            }
          }
        }
        HomeFooter(
            homeData.hasNewCalvoTra,
            state.showFooterBadge,
            state.dataStatus,
            background,
            homeData.calvoTraLockedStatus,
            onAmusementClick,
            onFreeLearningClick,
            onCalvoTraClick,
            remember {
              { anchor: OnboardingSpotlightAnchorStateHolder -> landenixAreaAnchorState = anchor }
            },
            Modifier.weight(2.7f).homeZIndex(HomeUiZIndex.Footer),
        )
      }
      // The last studied lesson dialog is driven by the data status, so it cannot be shown
      // together with an onboarding step or a loading state.
      if (state.dataStatus == HomeDataStatus.LastStudiedLesson) {
        LaunchedEffect(Unit) {}
        LastStudiedLessonDialog(
            homeData.recommendedLessons.lastStudiedLesson,
            onLastStudiedLessonClick,
            onLastStudiedLessonDismiss,
        )
      }
      if (state.showLandenixDialog) {
        SapumonDialog(homeData.landenixPoint, onLandenixConfirm, onDismissLandenix)
      }
      // Only the three known locked statuses open a dialog; unknown values from the schema are
      // ignored.
      state.calvoTraDialog?.let { dialog ->
        when (dialog.status) {
          CalvoTraLockedStatus.locked -> CalvoTraLockedDialog(onCalvoTraLockedDismiss)
          CalvoTraLockedStatus.locked_again ->
              FamilyDrawingLockedAgainDialog(onCalvoTraLockedAgainDismiss)
          CalvoTraLockedStatus.unlocked ->
              FamilyDrawingUnlockedDialog(onCalvoTraUnlockedConfirm, onCalvoTraUnlockedDismiss)
          CalvoTraLockedStatus.UNKNOWN__ -> {}
          else -> {}
        }
      }
      // The update dialog opens whenever an update status is present; clearing it is left to the
      // dismiss callback.
      state.appUpdate?.let { appUpdate ->
        AppUpdateDialog({ onGooglePlayClick(appUpdate) }, onAppUpdateDialogDismiss)
      }
    }
  }
  // The onboarding step is read only from a HomeDataStatusOnboarding status; any other status
  // yields null and no coach mark is drawn.
  val onboardingSavepoint: ElementaryOnboardingSavepoint? =
      (state.dataStatus as? HomeDataStatus.HomeDataStatusOnboarding)?.savepoint
  // Coach marks over the anchors reported by the grid and the footer; only the current step is shown.
  if (onboardingSavepoint != null) {
    // All three spotlights stay composed while onboarding is active; the boolean picks the one
    // that is visible, so switching steps does not tear down the others.
    OnboardingSpotlight(
        mostRecommendAreaAnchorState?.anchor,
        onboardingSavepoint == ElementaryOnboardingSavepoint.most_recommended_lesson,
        rememberLoggedClick(
            AnalyticsEvent(
                FirebaseAnalyticsComponent.IMAGE,
                "onboarding-most-recommended-lesson-inside-coach-mark",
            ),
            null,
            { onSpotlightClick(mostRecommendAreaAnchorState?.targetId) },
        ),
        { FirstMissionCardSpotlightFooter() },
    )
    OnboardingSpotlight(
        landenixAreaAnchorState?.anchor,
        onboardingSavepoint == ElementaryOnboardingSavepoint.landenix,
        rememberLoggedClick(
            AnalyticsEvent(FirebaseAnalyticsComponent.IMAGE, "onboarding-landenix-inside-coach-mark"),
            null,
            { onSpotlightClick(landenixAreaAnchorState?.targetId) },
        ),
        { AmusementSpotlightFooter() },
    )
    OnboardingSpotlight(
        recommendedAreaAnchorState?.anchor,
        onboardingSavepoint == ElementaryOnboardingSavepoint.recommended_lessons,
        rememberLoggedClick(
            AnalyticsEvent(
                FirebaseAnalyticsComponent.IMAGE,
                "onboarding-recommended-lessons-inside-coach-mark",
            ),
            null,
            { onSpotlightClick(recommendedAreaAnchorState?.targetId) },
        ),
        { MissionCardGridSpotlightFooter() },
        isLastStep = false,
    )
  }
  // A request error shows a modal dialog, while an update error shows an inline message whose
  // dismiss retries the load.
  state.error?.let { homeError ->
    when (homeError) {
      is HomeViewModel.HomeError.HomeErrorRequest -> {
        ElementaryErrorDialog(
            error = homeError.error,
            onDismissRequest = onErrorDismiss,
            onDismissClick = onErrorDismiss,
        )
      }
      is HomeViewModel.HomeError.HomeErrorUpdate -> {
        ElementaryErrorInline(
            error = homeError.error,
            variant = ElementaryErrorVariant.ForChild,
            onDismissClick = onRetry,
            logger = logger,
        )
      }
      else -> {}
    }
  }
  // The loading indicator is composed last so it draws above the content, spotlights and errors.
  ElementaryLoadingIndicator(state.isLoading)
}

@Composable
private fun AmusementSpotlightFooter(): Unit {
  Column(
      verticalArrangement = Arrangement.spacedBy(26.dp),
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    SpeechBubbleAlt(
        text = stringResource(id = R.string.home_spotlight_amusement),
        align = SpeechBubbleAlt.TextAlign.Center,
        size = SpeechBubbleAlt.Size.Large,
        direction = SpeechBubbleAlt.Direction.Bottom,
    )
    KikumaruCharacter(
        pattern = KikumaruPattern.PATTERN_1_21,
        variant = CharacterVariant.UpperBody,
        modifier = Modifier.height(height = 280.dp),
    )
  }
}

@Composable
private fun FirstMissionCardSpotlightFooter(): Unit {
  Row(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    SpeechBubbleAlt(
        text = stringResource(id = R.string.home_spotlight_first_mission_card),
        align = SpeechBubbleAlt.TextAlign.Left,
        size = SpeechBubbleAlt.Size.Large,
        direction = SpeechBubbleAlt.Direction.Right,
    )
    KikumaruCharacter(
        pattern = KikumaruPattern.PATTERN_1_4,
        variant = CharacterVariant.UpperBody,
        modifier = Modifier.height(height = 280.dp),
    )
  }
}

@Composable
private fun MissionCardGridSpotlightFooter(): Unit {
  Row(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically,
  ) {
    SpeechBubbleAlt(
        text = stringResource(id = R.string.home_spotlight_mission_card_grid),
        align = SpeechBubbleAlt.TextAlign.Left,
        size = SpeechBubbleAlt.Size.Large,
        direction = SpeechBubbleAlt.Direction.Right,
    )
    KikumaruCharacter(
        pattern = KikumaruPattern.PATTERN_1_23,
        variant = CharacterVariant.UpperBody,
        modifier = Modifier.height(height = 280.dp),
    )
  }
}

/**
 * Screens shorter than 600.dp use tighter spacing; for example a 560.dp tall screen gets an 8.dp
 * left safe area and a 90.dp footer instead of 16.dp and 120.dp.
 */
@Composable
public fun homeHeaderFooterDimension(): HomeHeaderFooterDimension {
  val configuration: Configuration = LocalConfiguration.current
  return if (configuration.screenHeightDp < 600) {
    HomeHeaderFooterDimension(
      horizontalSafeLeft = 8.dp,
      horizontalSafeRight = 60.dp,
      headerHeight = 120.dp,
      footerHeight = 90.dp,
      topSpacer = 0.dp,
      bottomSpacer = 32.dp,
    )
  } else {
    HomeHeaderFooterDimension(
      horizontalSafeLeft = 16.dp,
      horizontalSafeRight = 80.dp,
      headerHeight = 120.dp,
      footerHeight = 120.dp,
      topSpacer = 20.dp,
      bottomSpacer = 50.dp,
    )
  }
}

@Composable
private fun HomeContentForPreview(
  isLessonLocked: Boolean = false,
  isPatternB: Boolean = false,
  backgroundPattern: ElementaryBackgroundPattern = ElementaryBackgroundPattern.Normal,
  isCalvoTraLocked: Boolean = false,
): Unit {
  // Preview data uses 12 lessons for pattern B and 6 for pattern A; progress cycles through
  // unknown, completed and mastered by index modulo 3, and subjects alternate by parity.
  val lessons = List(if (isPatternB) 12 else 6) { index ->
    HomeQuery.RecommendedLesson(
        "topicCode$index",
        LessonFragment(
            "dummy_id_$index",
            RecommendedLessonAnimationStatus.notCompleted,
            LessonFragment.Lesson(
                "lessonCode$index",
                "dummy_thumbnail",
                "\u305f\u3044\u3068\u308b$index".repeat(10),
                isLessonLocked,
                LessonFragment.Progress(
                    when (index % 3) {
                      0 -> LessonProgressStatus.UNKNOWN__
                      1 -> LessonProgressStatus.completed
                      else -> LessonProgressStatus.mastered
                    },
                ),
            ),
            index == 0,
            SubjectFragment(
                SubjectFragment.Subject(
                    if (index % 2 == 0) ElementarySubjectCode.ARITHMETIC else ElementarySubjectCode.JAPANESE,
                    if (index % 2 == 0) "\u3055\u3093\u3059\u3046" else "\u3053\u304f\u3054",
                ),
                SubjectFragment.Grade("\u5c0f\uff11"),
            ),
        ),
    )
  }
  val homeData = HomeData(
      HomeQuery.RecommendedLessons(
          RecommendedLessonAnimationStatus.notCompleted,
          lessons,
          LastStudiedLessonFragment(null, null),
      ),
      previewHomeHeader(),
      AchievementBadgeSummary(AchievementBadgeSummary.Latest(null), null),
      299,
      9999,
      if (isCalvoTraLocked) CalvoTraLockedStatus.locked else CalvoTraLockedStatus.unlocked,
      true,
  )
  // The preview passes an idle status with ready content, so no placeholder, dialog or spotlight
  // appears.
  HomeContent(
      HomeViewModel.HomeViewState(
          false,
          null,
          homeData,
          0,
          null,
          HomeDataStatus.Idle,
          if (isPatternB) HomeMissionGridPattern.B else HomeMissionGridPattern.A,
          false,
          false,
          null,
          true,
      ),
      HomeHeaderController.HeaderState(false),
      backgroundPattern,
      {},
      {},
      {},
      {},
      {},
      {},
      { _, _, _ -> },
      { _, _ -> },
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      {},
      onMissionPagerBubbleDismiss = {},
      onCalvoTraUnlockedDismiss = {},
      onCalvoTraLockedDismiss = {},
      onCalvoTraLockedAgainDismiss = {},
      onCalvoTraUnlockedConfirm = {},
      onAchievementBadgeListClick = {},
  )
}
