/*
 * Renders one topic's lessons from SchoolbookSelectViewModel's view state: the title and list
 * appear only once the topic has loaded, while the guide dialog, error dialog and loading overlay
 * each follow their own field of that state. Lesson taps go to StartLessonViewModel rather than
 * straight to learning, and StartLessonGate is what calls navigateToLearning. The guide dialog's
 * confirm and dismiss both end in resetState, and the error dialog's retry reuses refresh.
 */
package lessonlist

import Yd.p_2
import analytics.AnalyticsEvent
import analytics.ScreenInfo
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.designsystem.BackButton
import app.elementary.ui.ElementaryErrorRetryOnlyDialog
import app.elementary.ui.ElementaryLoading
import app.elementary.ui.ElementaryScaffold
import app.elementary.ui.GuideToAyaBanner
import app.elementary.ui.GuideToAyaDialog
import app.elementary.ui.MediumTopAppBarTitle
import app.elementary.ui.ProvideScreenInfo
import app.elementary.ui.rememberClickHandler
import app.learning.dialogs.StartLessonGate
import app.learning.dialogs.StartLessonViewModel
import elementary.query.LessonListQuery
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.ui.GuideToAyaBannerVariant

/**
 * レッスン一覧画面 (written from its callers, addLessonListRoute and SchoolbookSelectViewModel): the
 * lessons of one topic; a lesson goes through the start-lesson gate (restudy and "set with
 * parent" dialogs) to learning, the banner to the Aya course sets.
 */
private val screenLogName: ScreenInfo = ScreenInfo("elementary-lesson-list")

/**
 * Both view models default to hiltViewModel, so they come from the current ViewModelStoreOwner,
 * which is the back-stack entry when the screen is reached through the nav graph.
 */
@Composable
internal fun LessonListScreen(
    onClickUpButton: () -> Unit,
    navigateToLearning: p_2,
    navigateToUpsell: () -> Unit,
    navigateToAyaCourseSets: () -> Unit,
    viewModel: SchoolbookSelectViewModel = hiltViewModel(),
    startLessonViewModel: StartLessonViewModel = hiltViewModel(),
) {
    // Collected only while the lifecycle is at least STARTED, and each later read of state
    // recomposes when the view state changes.
    val state by viewModel.viewState.collectAsStateWithLifecycle()

    // Reloaded on every resume, so progress made in a lesson shows on return.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        viewModel.refresh()
    }

    ProvideScreenInfo(screenInfo = screenLogName) {
        ElementaryScaffold(
            pattern = null,
            header = {
                Row(
                    modifier = Modifier.padding(horizontal = SpacingTokens.space40),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    BackButton(onBackClick = onClickUpButton)
                    // No title is shown until lessonListData has a topic, which also covers a
                    // query that returned no topic.
                    state.lessonListData?.elementaryTopic?.let { topic ->
                        MediumTopAppBarTitle { Text(text = topic.name) }
                    }
                }
            },
        ) { innerPadding ->
            val topic = state.lessonListData?.elementaryTopic
            if (topic != null) {
                // Taps never ask for restudy themselves; the restudy value that reaches
                // navigateToLearning is whatever StartLessonGate passes to onStartLesson.
                LessonList(
                    topic = topic,
                    lastStudiedLessonCode = state.lastStudiedLesson?.elementaryLastStudiedLesson?.lessonCode,
                    onLessonClick = { lessonCode ->
                        startLessonViewModel.startLesson(topic.code, lessonCode, restudy = false)
                    },
                    onGuideClick = viewModel::showGuideToAyaDialog,
                    modifier = Modifier.padding(innerPadding),
                )
            }
        }

        // navigateToLearning always gets an empty string as its third argument here, and the topic
        // and lesson codes come from the gate's callback, not from this screen's state.
        StartLessonGate(
            viewModel = startLessonViewModel,
            onNavigateToUpsell = navigateToUpsell,
            onStartLesson = { topicCode, lessonCode, restudy ->
                navigateToLearning(topicCode, lessonCode, "", restudy)
            },
        )

        if (state.guideToAyaDialogShow) {
            GuideToAyaDialog(
                onClickGuideToAyaDialog = {
                    navigateToAyaCourseSets()
                    viewModel.resetState()
                },
                onDismiss = viewModel::resetState,
            )
        }

        // Dismissing the error leaves the screen through onClickUpButton instead of only closing
        // the dialog.
        state.throwable?.let { throwable ->
            ElementaryErrorRetryOnlyDialog(
                throwable = throwable,
                onDismissClick = onClickUpButton,
                onRetryClick = viewModel::refresh,
            )
        }
    }

    ElementaryLoading(state.isLoading)
}

@Composable
private fun LessonList(
    topic: LessonListQuery.ElementaryTopic,
    lastStudiedLessonCode: String?,
    onLessonClick: (String) -> Unit,
    onGuideClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.space8),
    ) {
        // Rows are keyed by lesson code, and lazy list keys must be unique, so two lessons sharing
        // a code would make the list throw.
        items(topic.lessons, key = { lesson -> lesson.code }) { lesson ->
            val card = lesson.elementaryLessonCardFragment
            // The handler is built around a card analytics event labelled "lesson", and its action
            // calls onLessonClick with this row's code.
            val onClick = rememberClickHandler(AnalyticsEvent(FirebaseAnalyticsComponent.CARD, "lesson")) {
                onLessonClick(lesson.code)
            }
            // Locked cards get clickable with enabled false, so the handler never fires for them;
            // clickable comes before padding, so the padded area is tappable too.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = !card.isLocked, onClick = onClick)
                    .padding(horizontal = SpacingTokens.space40, vertical = SpacingTokens.space12),
            ) {
                Text(
                    text = card.name,
                    style = ElementaryBoldTextStyle.boldSize20.copy(
                        // The last studied lesson stands out; locked lessons are greyed.
                        color = when {
                            // Order matters: a locked card stays grey even when it is the last
                            // studied lesson, e.g. a locked card whose code equals
                            // lastStudiedLessonCode gets textSecondary, not swatch8.
                            card.isLocked -> ElementaryColorPalette.textSecondary
                            // When lastStudiedLessonCode is null no card matches, so every
                            // unlocked card uses textPrimary.
                            lesson.code == lastStudiedLessonCode -> ElementaryColorPalette.swatch8
                            else -> ElementaryColorPalette.textPrimary
                        },
                    ),
                )
            }
        }

        // The banner is always the last item and shows even when the topic has no lessons.
        item {
            GuideToAyaBanner(
                variant = GuideToAyaBannerVariant.ForChild,
                onClickGuideToAyaBanner = onGuideClick,
                modifier = Modifier.padding(top = SpacingTokens.space40),
            )
        }
    }
}
