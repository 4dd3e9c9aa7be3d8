/*
 * Stateless Compose pieces for an exam-preparation hub screen. Each draws one part of a lazy list
 * from a view state or data object and hands user actions back to the caller through lambdas. Most
 * click handlers first log a button event through MissionAnalytics under the theme screen info and
 * only then call the caller's callback, so the event is recorded before the caller reacts. The
 * LazyItemScope extensions wrap the card, banner and guide composables with 16-unit side and top
 * padding. The upcoming-exam block shows a day count and then delegates to the current-exam block.
 */
package app.mitavo

import analytics.mission.MissionAnalytics
import app.apollo.adapters.AlnoVioPreparationCard
import app.elementary.report.SubjectFragment
import app.appbar.AppBar
import app.ui.brand.painterResource
import app.ui.button.ImageButton
import jp.ellanix.tara.original.common.ui.design_component.component.card.toSubjectIcon
import app.mission.AlnoVioCoursesBySubject
import pdfdownload.label
import analytics.ScreenInfo
import app.resources.ResourceIds
import app.ui.button.MainButton
import app.ui.button.PrimaryTextButton
import chips.chips
import jp.ellanix.tara.original.common.designSystem.atom.chips.Chips
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Card
import resources.R
import ui.designComponent.tab.TextTab
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.ui.design_component.component.card.Guide
import jp.ellanix.tara.original.common.ui.design_component.component.card.GuideButtonProperties
import jp.ellanix.tara.original.common.ui.design_component.component.card.GuideButtonType

/**
 * Holds no state of its own; theme is a getter, so the screen info is fetched again on each
 * analytics call.
 */
internal object AlnoVioComposables {

    @Composable
    fun topBar(
        viewState: AlnoVioViewModel.ViewState,
        onBackClick: () -> Unit
    ) {
        // The back navigation icon is only shown when the view state allows it
        AppBar.Compact(
            stringResource(R.string.regular_exam_title),
            if (viewState.showCloseButton) AppBar.NavigationIcon.Back(onBackClick) else null
        )
    }

    /**
     * Wraps preparationCard and logs "regular-exam-all-record-list" before calling onClick. No
     * bottom padding is set, so the gap below comes from the next item's top padding.
     */
    @Composable
    fun LazyItemScope.allRecordListItem(
        alnoVioPreparationCard: AlnoVioPreparationCard,
        onClick: () -> Unit
    ) {
        AlnoVioComposables.preparationCard(
            viewState = alnoVioPreparationCard,
            onClick = {
                MissionAnalytics.logScreenEvent(
                    theme,
                    FirebaseAnalyticsComponent.BUTTON,
                    "regular-exam-all-record-list",
                )
                onClick()
            },
            modifier = Modifier.padding(
                start = Spacing.SIZE_16.size,
                top = Spacing.SIZE_16.size,
                end = Spacing.SIZE_16.size
            )
        )
    }

    /**
     * Unlike the other items, no analytics event is logged here. The class-note handler drives the
     * large primary button, the curriculum handler the secondary button, and the guide handler the
     * small text button in the banner.
     */
    @Composable
    fun LazyItemScope.actionButtonsItem(
        onClassNoteClick: () -> Unit,
        onCurriculumClick: () -> Unit,
        onGuideClick: () -> Unit
    ) {
        // Each handler notifies the caller, which opens the destination.
        AlnoVioComposables.inputAlnoVioScheduleBanner(
            onClickClassNote = {
                onClassNoteClick()
            },
            onClickCurriculum = {
                onCurriculumClick()
            },
            onClickGuide = {
                onGuideClick()
            },
            modifier = Modifier.padding(
                start = Spacing.SIZE_16.size,
                top = Spacing.SIZE_16.size,
                end = Spacing.SIZE_16.size
            )
        )
    }

    /**
     * Always enabled. Logs "guide-topic-lesson" and then calls onClick. fillMaxWidth comes after
     * padding, so the button fills the width left after the 16-unit side insets.
     */
    @Composable
    fun LazyItemScope.guideTopicItem(
        onClick: () -> Unit
    ) {
        ImageButton(
            label = stringResource(R.string.regular_exam_schedule_card_guide_topic_lesson_label),
            painter = painterResource(R.drawable.guide_topic_lesson),
            enabled = true,
            onClick = {
                MissionAnalytics.logScreenEvent(
                    theme,
                    FirebaseAnalyticsComponent.BUTTON,
                    "guide-topic-lesson",
                )
                onClick()
            },
            modifier = Modifier
                .padding(
                    start = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_16.size,
                    end = Spacing.SIZE_16.size
                )
                .fillMaxWidth()
        )
    }

    /**
     * Offers every value in SubjectType.all as a tab, labelled through label(). The selected tab
     * comes only from the view state, so a tap changes nothing on screen until the caller updates
     * selectedSubjectType and the list recomposes.
     */
    @Composable
    fun LazyItemScope.subjectFilterItem(
        viewState: AlnoVioViewModel.ViewState,
        onSubjectSelected: (SubjectType) -> Unit
    ) {
        // A new array is built from SubjectType.all on each recomposition. Only top padding is
        // set, so the tab row runs edge to edge.
        TextTab(
            items = SubjectType.all.toTypedArray(),
            selectedItem = viewState.selectedSubjectType,
            tabLabel = { subjectType -> subjectType.label() },
            onTabSelected = onSubjectSelected,
            modifier = Modifier.padding(top = Spacing.SIZE_16.size)
        )
    }

    /**
     * Header row for one subject's block. Its top padding of 24 is larger than the other items'
     * 16, which separates subject groups in the list.
     */
    @Composable
    fun LazyItemScope.schoolbookInfoItem(
        courses: AlnoVioCoursesBySubject
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(
                    start = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_24.size,
                    end = Spacing.SIZE_16.size,
                    bottom = Spacing.SIZE_16.size
                )
                .fillMaxWidth()
        ) {
            // The icon is picked from the subject code through toSubjectIcon. It has no content
            // description because the subject name beside it carries the meaning.
            Image(
                painter = painterResource(courses.subjectFragment.code.toSubjectIcon()),
                contentDescription = null
            )
            Text(
                text = courses.subjectFragment.name,
                modifier = Modifier.padding(start = Spacing.SIZE_16.size),
                style = TypographyTokens.heading
            )
        }
    }

    /**
     * Shows a guide card that prompts the user to register a schoolbook. The click logs
     * "schoolbook-not-registered" and passes the subject fragment to onClick, so the caller knows
     * which subject to register. Top padding is only 8, keeping the card close to the subject
     * header above it.
     */
    @Composable
    fun LazyItemScope.schoolbookRegisteredItem(
        courses: AlnoVioCoursesBySubject,
        onClick: (SubjectFragment) -> Unit
    ) {
        Guide(
            leadingIcon = JuniorHighIcon.curriculum,
            title = stringResource(R.string.regular_exam_schedule_card_schoolbook_register_title),
            subtitle = stringResource(R.string.regular_exam_schedule_card_schoolbook_register_subtitle),
            button = GuideButtonProperties(
                type = GuideButtonType.SubButton,
                text = stringResource(R.string.common_action_register),
                onClick = {
                    MissionAnalytics.logScreenEvent(
                        theme,
                        FirebaseAnalyticsComponent.BUTTON,
                        "schoolbook-not-registered",
                    )
                    onClick(courses.subjectFragment)
                }
            ),
            modifier = Modifier.padding(
                start = Spacing.SIZE_16.size,
                top = Spacing.SIZE_8.size,
                end = Spacing.SIZE_16.size
            )
        )
    }

    // Click handler for subjects whose schoolbook is not applicable
    fun schoolbookNotApplicableClick(
        courses: AlnoVioCoursesBySubject,
        onClick: (SubjectFragment) -> Unit
    ): () -> Unit = {
        MissionAnalytics.logScreenEvent(
            theme,
            FirebaseAnalyticsComponent.BUTTON,
            "schoolbook-not-applicable",
        )
        onClick(courses.subjectFragment)
    }

    // Written from their callers (they stood nowhere): the hub's screen name for analytics, the
    // upcoming-exam card, the schedule banner and the two exam schedule blocks of the card.
    val theme: ScreenInfo get() = AlnoVioFragment.getScreenName()

    /**
     * The caller's modifier comes first, so any padding it carries applies before fillMaxWidth.
     * The card then fills the remaining width. Click handling is left entirely to
     * AlnoVioPreparationCardContent, which receives both the card data and onClick.
     */
    @Composable
    fun preparationCard(
        viewState: AlnoVioPreparationCard,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Card(modifier = modifier.fillMaxWidth()) {
            AlnoVioPreparationCardContent(alnoVio = viewState, onClick = onClick)
        }
    }

    /**
     * Stacks a heading, a description and three actions inside a card, with 16 units of padding
     * and 16 units between children. The inner Column always fills the card width; only the outer
     * card takes the caller's modifier.
     */
    @Composable
    fun inputAlnoVioScheduleBanner(
        onClickClassNote: () -> Unit,
        onClickCurriculum: () -> Unit,
        onClickGuide: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Card(modifier = modifier.fillMaxWidth()) {
            Column(
                modifier = Modifier.padding(Spacing.SIZE_16.size).fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_16.size)
            ) {
                Text(text = stringResource(ResourceIds.scheduleDialogTitle), style = TypographyTokens.heading)
                Text(text = stringResource(ResourceIds.scheduleDialogDescription), style = TypographyTokens.body)
                MainButton.Primary.large(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(ResourceIds.scheduleDialogAutoButton),
                    onClick = onClickClassNote
                )
                MainButton.Secondary.large(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(ResourceIds.scheduleDialogManualButton),
                    onClick = onClickCurriculum
                )
                // align is the ColumnScope modifier. It centres this one small text button while
                // the two large buttons above stretch to full width.
                PrimaryTextButton.CenterTextButtons.small(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = stringResource(ResourceIds.myExamList),
                    onClick = onClickGuide
                )
            }
        }
    }

    /**
     * The caller's modifier goes on the outer column only. The nested schedule block gets a plain
     * Modifier, so padding or sizing is not applied twice.
     */
    @Composable
    fun upComingExamScheduleComposable(
        modifier: Modifier,
        daysUntilStart: Int,
        alnoVioKindName: String,
        examPeriod: String,
        isAutoScheduled: Boolean
    ) {
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // Built by plain string concatenation, not by a format argument. For example,
            // daysUntilStart of 5 gives the prefix, then "5", then the suffix. Zero or negative
            // values are printed as they are.
            Text(
                text = stringResource(ResourceIds.remainingDaysPrefix) + daysUntilStart +
                    stringResource(ResourceIds.remainingDaysSuffix),
                style = TypographyTokens.heading
            )
            currentExamScheduleComposable(Modifier, alnoVioKindName, examPeriod, isAutoScheduled)
        }
    }

    /**
     * Centres an optional auto-schedule chip above two body-style lines: the exam kind name, then
     * the exam period.
     */
    @Composable
    fun currentExamScheduleComposable(
        modifier: Modifier,
        alnoVioKindName: String,
        examPeriod: String,
        isAutoScheduled: Boolean
    ) {
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            // When isAutoScheduled is false, nothing takes the chip's place, so the kind name
            // moves up to the top of the column.
            if (isAutoScheduled) {
                chips(
                    label = stringResource(ResourceIds.autoSchedule),
                    size = Chips.Size.Medium,
                    type = Chips.Type.Notification
                )
            }
            Text(text = alnoVioKindName, style = TypographyTokens.body)
            Text(text = examPeriod, style = TypographyTokens.body)
        }
    }
}
