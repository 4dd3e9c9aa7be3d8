/*
 * Shows one row per study series, each with its subject, current lesson or completion, and a
 * progress card, on a screen that also offers a guide dialog and back navigation.
 * MissionSettingsScreen collects the view model's state, owns the guide-visibility flag, and wraps
 * the back, guide and subject callbacks with analytics logging before passing them to
 * MissionSettingsContent. MissionSettingsContent draws the list, the loading indicator and the
 * error view, each independently from its own state field. StartMissionItem renders a single
 * series row. Data is requested on every resume and again on retry.
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import analytics.AnalyticsEvent
import analytics.ScreenInfo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.em
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.elementary.ui.ElementaryError
import app.elementary.ui.ElementaryLoading
import app.elementary.ui.ElementaryScaffold
import app.elementary.ui.MissionSettingGuideDialog
import app.elementary.ui.ProvideScreenInfo as ScreenInfoProvider
import app.elementary.ui.rememberClickHandler as rememberClickWithLog
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent as logExperiment
import jp.ellanix.tara.core.sound.SoundEffect
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.ui.ElementaryErrorVariant
import apollo.adapter.lesson.StudySeries
import app.progress.NavBar
import app.progress.NavBarItem
import resources.DialogStrings
import app.sound.SoundEffectorProvider as LocalSoundEffectPlayer

/**
 * This one ScreenInfo is given to the screen-info provider, the subject-selection log call and the
 * error view, so their events all carry the same screen identifier.
 */
private val logger = ScreenInfo("elementary-mission-settings")

@Composable
fun MissionSettingsScreen(
    onEditClick: (String, String, ElementarySubjectCode) -> Unit,
    onBackClick: () -> Unit,
    viewModel: MissionSettingsViewModel = hiltViewModel(),
) {
    // The player is read once here and captured by the subject-selection lambda below.
    val soundEffectPlayer = LocalSoundEffectPlayer.current

    // The guide flag lives only in composition, not in the view model, so it resets to false
    // whenever the activity is recreated.
    var showGuide by remember { mutableStateOf(false) }
    // Collection pauses while the lifecycle is below STARTED, so state emitted in the background
    // is picked up on return.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Reload whenever the screen comes back to the foreground
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        // The first ON_RESUME after the screen opens also fires, so this is the initial load too;
        // the retry button reuses the same method.
        viewModel.loadMissionSettings()
    }

    ScreenInfoProvider(logger) {
        // On subject selection the order is: log, play the sound, then navigate. The event name
        // comes from the lowercased enum name, so a code named MATH logs "mission-select-math".
        MissionSettingsContent(
            uiState,
            showGuide,
            onShowGuide = rememberClickWithLog(
                AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "guide"),
                onClick = { showGuide = true },
            ),
            onHideGuide = { showGuide = false },
            onSubjectSelected = { seriesCode, subjectName, subjectCode ->
                logExperiment(
                    logger,
                    FirebaseAnalyticsComponent.BUTTON,
                    "mission-select-${subjectCode.name.lowercase()}",
                )

                soundEffectPlayer.play(SoundEffect.ELEMENTARY_NORMAL)
                onEditClick(seriesCode, subjectName, subjectCode)
            },
            onRetry = viewModel::loadMissionSettings,
            onBack = rememberClickWithLog(
                AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "back"),
                onClick = onBackClick,
            ),
        )
    }
}

/**
 * The data, loading and error fields are checked separately rather than as one exclusive state.
 * Any combination can show at once, and Box stacks later children (loader, then error) over the
 * list.
 */
@Composable
private fun MissionSettingsContent(
    state: MissionSettingsViewModel.ViewState,
    showGuide: Boolean,
    onShowGuide: () -> Unit,
    onHideGuide: () -> Unit,
    onSubjectSelected: (String, String, ElementarySubjectCode) -> Unit,
    onRetry: () -> Unit,
    onBack: () -> Unit,
) {
    ElementaryScaffold(
        pattern = null,
        header = {
            NavBar(
                title = stringResource(DialogStrings.title),
                onBackClick = onBack,
                navItem = NavBarItem.Text(stringResource(DialogStrings.guide), onShowGuide),
            )
        },
        content = { innerPadding ->
            Box {
                // The surface and list appear only when data is non-null. An empty list still
                // shows the two leading items and nothing else.
                state.data.let { data ->
                    if (data != null) {
                        Surface(
                            modifier = Modifier
                                .padding(innerPadding)
                                .fillMaxSize(),
                            shape = RadiusTokens.shape(RadiusTokens.surfaceRadius),
                            color = ElementaryColorPalette.surfaceBackground,
                        ) {
                            LazyColumn(
                                contentPadding = PaddingValues(
                                    horizontal = SpacingTokens.itemSpacing,
                                    vertical = SpacingTokens.listVerticalPadding,
                                ),
                            ) {
                                item { Text("") }

                                item {
                                    Text("")
                                }

                                // The click passes series code, kanji name and subject code in the
                                // same order onEditClick declares them.
                                items(data) { item ->
                                    StartMissionItem(
                                        item = item,
                                        onClick = {
                                            onSubjectSelected(
                                                item.seriesCode,
                                                item.subject.kanjiName,
                                                item.subject.code,
                                            )
                                        },
                                        modifier = Modifier.fillMaxWidth(),
                                    )
                                    // A spacer follows every row, including the last, adding to
                                    // the list's bottom padding.
                                    Spacer(Modifier.height(SpacingTokens.itemSpacing))
                                }
                            }
                            // Because this sits inside the data branch, tapping the guide while
                            // loading or on error sets the flag. The dialog then appears only once
                            // data arrives. The same callback fills both dialog parameters, so
                            // either path dismisses it.
                            if (showGuide) {
                                MissionSettingGuideDialog(onHideGuide, onHideGuide)
                            }
                        }
                    }
                }
                // Always composed; the indicator itself decides visibility from the flag.
                ElementaryLoading(
                    state.isLoading,
                )
                // Rendered whenever a throwable is present, even if stale data is also shown
                // beneath it.
                state.throwable?.let { throwable ->
                    ElementaryError(
                        throwable = throwable,
                        variant = ElementaryErrorVariant.ForChild,
                        onRetryClick = onRetry,
                        modifier = Modifier.padding(innerPadding),
                        screenInfo = logger,
                    )
                }
            }
        }
    )
}

/**
 * Lays out one series as a header row of subject name and status text, with the progress card
 * below. The Column has no click handler, so the card is the only place the selection callback is
 * wired.
 */
@Composable
private fun StartMissionItem(
    item: StudySeries,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.space4),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = SpacingTokens.itemSpacing),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.rowSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = item.subject.kanjiName,
                style = ElementaryBoldTextStyle.boldTextStyle().copy(
                    color = ElementaryColorPalette.textPrimary,
                ),
            )
            Text(
                text =
                    if (!item.pointer.learnedAllLessons) {
                        stringResource(
                            DialogStrings.progress,
                            item.pointer.name,
                            item.pointer.grade.shortLabelForParent,
                        )
                    } else {
                        stringResource(DialogStrings.completed)
                    },
                style = ElementaryBoldTextStyle.regularTextStyle().copy(
                    color = ElementaryColorPalette.textPrimary,
                    lineHeight = 1.5.em,
                ),
            )
        }
        // The row's click callback goes only to this card, so taps on the header text do not
        // trigger a selection.
        StartMissionCard(item.progress, onClick)
    }
}
