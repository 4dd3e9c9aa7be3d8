/*
 * Builds the schoolbook series selection screen: a stateless content composable draws the view
 * model's state, and a stateful wrapper connects it to the view model, analytics and a bottom
 * sheet. Tapping a subject asks the view model to load series for that subject's code. When the
 * view model emits a fetched event, the wrapper sets a saved flag that shows a sheet listing
 * schoolbookSeriesBySubject. Choices in the sheet go back to the view model as put, select or
 * deselect calls. The Next button is enabled by allSubjectsLoaded() and hands the current subject
 * map to onNext.
 */
package app.schoolbook

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elementary.report.SubjectFragment
import app.resources.R
import app.schoolbook.state.SeriesState
import app.elbetia.JuniorHighScaffold
import app.elbetia.CommonComposables.ErrorContent
import app.elbetia.CommonComposables.LoadingIndicator
import app.elbetia.ModalBottomSheetComposableUtils.BottomSheet as ModalBottomSheetComposable
import app.elbetia.ModalBottomSheetComposableUtils.rememberGeneralModalBottomSheetState
import app.support.collectEvent
import app.ui.button.MainButton
import app.ui.list.SchoolbookListItem
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as logClick
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import analytics.ScreenInfo
import analytics.ScreenTracker.track
import navigation.SchoolbookSelectNavigation

/**
 * Screen tracking and every click log below use this value, so all events from this screen carry
 * the same identifier.
 */
private val screen: ScreenInfo = ScreenInfo("schoolbook-series-select")

/**
 * The list, the error content and the loading indicator are each checked on their own, so any
 * combination of them can be drawn inside the scaffold at once.
 */
@Composable
fun SchoolbookSelectContent(
  viewState: SchoolbookSeriesViewModel.ViewState,
  onSubjectClicked: (SubjectFragment) -> Unit,
  onNextClicked: () -> Unit,
  onRetryClicked: () -> Unit,
) {
  JuniorHighScaffold(topBar = {}) { padding ->
    viewState.orderedSelectedStateMap?.let {
      // The list and Next button appear only while orderedSelectedStateMap is non-null; while it
      // is null, only error or loading content can show.
      Column(
        modifier = Modifier
          .fillMaxSize()
          .padding(padding),
      ) {
        // weight(1f) gives the scrolling area all the leftover height, so the divider and Next
        // button below stay at the bottom however long the list grows.
        Column(
          modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(top = Spacing.SIZE_24.size)
            .fillMaxWidth()
            .weight(1f),
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Text(
            modifier = Modifier
              .padding(horizontal = Spacing.SIZE_16.size)
              .fillMaxWidth(),
            text = stringResource(R.string.schoolbook_select_title),
            style = TypographyTokens.Title.copy(color = ContentColorTokens.primary),
          )

          Text(
            modifier = Modifier
              .padding(
                start = Spacing.SIZE_16.size,
                top = Spacing.SIZE_16.size,
                end = Spacing.SIZE_16.size,
              )
              .fillMaxWidth(),
            text = buildAnnotatedString {
              // The middle phrase is nested in a Label span so its typography differs from the
              // body text around it, while both keep the secondary colour.
              withStyle(TypographyTokens.body.copy(color = ContentColorTokens.secondary).toSpanStyle()) {
                append(stringResource(R.string.schoolbook_select_detail))
                withStyle(TypographyTokens.Label.copy(color = ContentColorTokens.secondary).toSpanStyle()) {
                  append(stringResource(R.string.schoolbook_select_or_question))
                }
                append(stringResource(R.string.schoolbook_select_detail_more))
              }
            }
          )

          Spacer(Modifier.height(Spacing.SIZE_24.size))

          Border.Solid.size1(
            modifier = Modifier.fillMaxWidth(),
            color = TextColors.divider,
          )

          // Draws one row per subject in the map's iteration order, each showing that subject's
          // current SeriesState; the click passes only the subject on, not its series.
          it.forEach { (subject, series) ->
            SchoolbookListItem(
              subjectFragment = subject,
              selectedState = series,
              onClick = { onSubjectClicked(subject) },
            )
          }
        }

        Border.Solid.size1(
          modifier = Modifier.fillMaxWidth(),
          color = TextColors.divider,
        )


        Column(modifier = Modifier.background(InfoColors.background)) {
          // Stays disabled until viewState.allSubjectsLoaded() returns true.
          MainButton.Primary.Large(
            modifier = Modifier.padding(Spacing.SIZE_16.size).fillMaxWidth(),
            label = stringResource(R.string.schoolbook_select_next),
            onClick = onNextClicked,
            enabled = viewState.allSubjectsLoaded(),
          )
        }
      }
    }

    // Retry is handed to the caller, which logs the tap and calls fetchSchoolbooks.
    viewState.throwable?.let {
      ErrorContent(
        modifier = Modifier.padding(padding),
        throwable = it,
        onRetry = onRetryClicked
      )
    }

    if (viewState.isLoading) {
      LoadingIndicator()
    }
  }
}

/**
 * Collects view state in a lifecycle-aware way, logs each user action before forwarding it to the
 * view model, and owns the bottom sheet's visibility.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SchoolbookSelectScreen(
  viewModel: SchoolbookSeriesViewModel = hiltViewModel(),
  schoolbookPickerNavigation: SchoolbookSelectNavigation,
  onNext: (Map<SubjectFragment, SeriesState>) -> Unit,
) {
  val viewState = viewModel.viewState.collectAsStateWithLifecycle()
  val modalBottomSheetState = rememberGeneralModalBottomSheetState()


  // rememberSaveable keeps the sheet open across configuration changes; it is set only by the
  // fetched event and cleared only by onDismiss.
  var dialogShowing by rememberSaveable { mutableStateOf(false) }

  // Tracks the screen on every resume rather than once per composition, so returning to this
  // screen is tracked again.
  LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
    track(screen)
  }

  // 端末の戻る操作を無効にする
  BackHandler(onBack = {})

  // A subject tap does not open the sheet directly; it starts a load by subject code, and the
  // sheet opens only after the view model emits SchoolbookSeriesBySubjectFetched.
  SchoolbookSelectContent(
    viewState = viewState.value,
    onSubjectClicked = {
      // 教科書ボタン
      logClick(screen, FirebaseAnalyticsComponent.LIST_ITEM, "school-book")

      viewModel.loadSeriesForSubject(it.code)
    },
    onNextClicked = {
      // 次へボタン
      logClick(screen, FirebaseAnalyticsComponent.BUTTON, "submit")
      viewState.value.orderedSelectedStateMap?.let {
        // If the map is still null, the tap is logged but onNext is not called.
        onNext(it)
      }
    },
    onRetryClicked = {
      // リトライボタン
      logClick(screen, FirebaseAnalyticsComponent.BUTTON, "error-retry")
      viewModel.fetchSchoolbooks()
    },
  )

  viewModel.events.collectEvent {
    when (it) {
      is SchoolbookSeriesViewModel.Event.SchoolbookSeriesBySubjectFetched -> {
        // Only this event type is handled; it opens the sheet for the series that were just
        // loaded.
        dialogShowing = true
      }
    }
  }

  if (dialogShowing) {
    // The title is formatted with viewModel.getFirstSubjectName(). Every option updates the view
    // model first and then calls the onDone the sheet supplies.
    ModalBottomSheetComposable(
      modalBottomSheetState = modalBottomSheetState,
      modalTitle = stringResource(R.string.schoolbook_select_title_subject, viewModel.getFirstSubjectName()),
      onDismiss = {
        dialogShowing = false
      },
      content = { onDone ->
        schoolbookPickerNavigation.addSchoolbookSelectItems(
          lazyListScope = this,
          list = viewState.value.schoolbookSeriesBySubject,
          onSelectLaterClicked = {
            viewModel.deselectSubject(it)
            onDone()
          },
          onSchoolbookClicked = { series ->
            viewModel.putSchoolbookSeries(series)

            onDone()
          },
          onOtherSchoolbookClicked = {
            viewModel.selectSubject(it)
            onDone()
          }
        )
      }
    )
  }
}
