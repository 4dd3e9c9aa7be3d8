/*
 * Builds the mission list screen inside a scaffold with a back-navigating app bar and picks one
 * body from the view state. The body is an empty-list message, the all-completed block, or the
 * mission list. The error content and loading indicator are emitted after the scaffold whatever
 * body was chosen, so both can appear together with it. sampleViewState builds a fixed
 * four-mission ViewState for a few flag combinations.
 */
package missionList.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.appbar.AppBar
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.graphql.operations.MissionListQuery
import app.graphql.operations.MissionListQuery.Mission
import app.missions.MissionsViewModel
import app.resources.ResourceIds
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import java.util.Calendar
import java.util.TimeZone

/**
 * The calendar defaults to the device's default time zone and is passed through unchanged to
 * MissionListMission.
 */
@Composable
internal fun MissionListScreen(
  viewState: MissionsViewModel.ViewState,
  calendar: Calendar = Calendar.getInstance(TimeZone.getDefault()),
  onOpenMissionSubjectSetting: () -> Unit,
  onMissionItemClicked: (String) -> Unit,
  onAllMissionsCompletedAnimationStarted: () -> Unit,
  onAllMissionsCompletedAnimationEnded: () -> Unit,
  onNotConfirmMissionItemAnimationStarted: () -> Unit,
  onNotConfirmedMissionItemAnimationEnded: (String) -> Unit,
  onRetry: () -> Unit,
  onBackClick: () -> Unit,
) {
  JuniorHighScaffold(
    topBar = {
      AppBar.compactAppBar(
        title = stringResource(ResourceIds.missionListTitle),
        navigationIcon = AppBar.NavigationIcon.BackIcon(onBackClick)
      )
    },
    content = { innerPadding ->
      Column(modifier = Modifier.padding(innerPadding)) {
        // Branch order sets precedence: the empty check wins over the all-confirmed check, and the
        // list is shown only when neither holds.
        when {
          viewState.isMissionsEmpty() -> {
            Text(
              text = stringResource(ResourceIds.missionListEmptyMessage),
              modifier = Modifier
                .padding(
                  horizontal = Spacing.SIZE_16.size,
                  vertical = Spacing.SIZE_72.size,
                )
                .fillMaxWidth(),
              style = TypographyTokens.body.copy(
                color = ChipColors.subText,
                textAlign = TextAlign.Center,
              ),
            )
          }
          viewState.isAllMissionsConfirmed() -> {
            // 全てのミッションを確認済みにした場合アニメーションをする
            SideEffect(MissionAllCompleteKarteLogger)
            // Only the play flag comes from the view state; the start and end callbacks are passed
            // straight through from the caller.
            MissionListMissionAllCompleted(
              shouldPlay = viewState.shouldPlayAllMissionsCompletedAnimation,
              onAnimationStarted = onAllMissionsCompletedAnimationStarted,
              onAnimationEnded = onAllMissionsCompletedAnimationEnded,
              modifier = Modifier.padding(
                start = Spacing.SIZE_32.size,
                end = Spacing.SIZE_32.size,
                top = Spacing.SIZE_16.size,
              ),
            )
          }
          else -> {
            // If missions is null in this branch, nothing is drawn in the body.
            viewState.missions?.let { missions ->
              MissionListMission(
                missions = missions,
                onOpenMissionSubjectSetting = onOpenMissionSubjectSetting,
                onMissionItemClicked = onMissionItemClicked,
                onNotConfirmMissionItemAnimationStarted = onNotConfirmMissionItemAnimationStarted,
                onNotConfirmedMissionItemAnimationEnded = onNotConfirmedMissionItemAnimationEnded,
                modifier = Modifier.padding(horizontal = Spacing.SIZE_16.size),
                calendar = calendar,
              )
            }
          }
        }
      }
    },
  )

  // A non-null throwable shows the error content with onRetry, independent of the body branch
  // above.
  viewState.throwable?.let { error ->
    CommonComposables.ErrorContent(throwable = error, onRetry = onRetry)
  }

  if (viewState.isLoading) {
    CommonComposables.LoadingIndicator()
  }
}

/**
 * Builds sample data with four missions whose ids, names and __typename run from "1" to "4", each
 * with totalCount 10.
 */
fun sampleViewState(
  hasError: Boolean = false,
  isReviewMission: Boolean = false,
  isEmpty: Boolean = false,
  isAllCompleted: Boolean = false,
): MissionsViewModel.ViewState {
  // Missions 1 and 2 share this status. Mission 3 is locked unless isAllCompleted is set, and
  // mission 4 is always completed_confirmed, so by default the list mixes open, locked and
  // confirmed items.
  val status = if (isAllCompleted) MissionStatus.completed_confirmed else MissionStatus.open
  val missions = listOf(
    MissionListQuery.Mission(
      __typename = "1",
      id = "1",
      imageUrl = "",
      status = status,
      name = "1",
      subtitle = "subtitle1",
      totalCount = 10,
      progressCount = 1,
      recommendCode = null,
    ),
    MissionListQuery.Mission(
      __typename = "2",
      id = "2",
      imageUrl = "",
      status = status,
      name = "2",
      subtitle = "subtitle2",
      totalCount = 10,
      progressCount = 5,
      recommendCode = null,
    ),
    MissionListQuery.Mission(
      __typename = "3",
      id = "3",
      imageUrl = "",
      status = if (isAllCompleted) MissionStatus.completed_confirmed else MissionStatus.locked,
      name = "3",
      subtitle = "subtitle3",
      totalCount = 10,
      progressCount = 0,
      recommendCode = null,
    ),
    MissionListQuery.Mission(
      __typename = "4",
      id = "4",
      imageUrl = "",
      status = MissionStatus.completed_confirmed,
      name = "4",
      subtitle = "subtitle4",
      totalCount = 10,
      progressCount = 10,
      recommendCode = null,
    ),
  ).map {
    // With isReviewMission, every mission's __typename is replaced by "ReviewSolmeRa" while its
    // other fields are kept.
    if (isReviewMission) {
      it.copy(__typename = "ReviewSolmeRa")
    } else it
  }

  // hasError takes priority over isEmpty, so the state gets a throwable and null missions.
  // Otherwise isEmpty gives an empty list. Loading, the animation flag and sound settings are
  // always false.
  return MissionsViewModel.ViewState(
    isLoading = false,
    throwable = if (hasError) Exception() else null,
    missions = if (hasError) null else if (isEmpty) emptyList() else missions,
    shouldPlayAllMissionsCompletedAnimation = false,
    isSoundSettingEnabled = false,
  )
}
