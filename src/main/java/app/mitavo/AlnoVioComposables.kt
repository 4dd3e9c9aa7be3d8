package app.mitavo

import analytics.mission.MissionAnalytics
import app.apollo.adapters.AlnoVioPreparationCard
import apollo.SubjectFragment
import app.appbar.AppBar
import brand.painterResource
import app.ui.button.ImageButton
import elbetia.subjectIcon
import app.mission.AlnoVioCoursesBySubject
import navigation.AlnoVioNavigation
import pdfdownload.label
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
 * Every item builder here applies 16 of start and end padding, except the subject tabs. Keep new
 * items consistent so cards line up in the list.
 */
internal object AlnoVioComposables {

    @Composable
    fun topBar(
        viewState: AlnoVioViewModel.ViewState,
        onBackClick: () -> Unit
    ) {
        // The back navigation icon is only shown when the view state allows it
        AppBar.TopBar(
            stringResource(R.string.regular_exam_title),
            if (viewState.showsBackButton) AppBar.NavigationIcon.Back(onBackClick) else null
        )
    }

    /**
     * The analytics element "regular-exam-all-record-list" is fixed. Changing it breaks continuity
     * with earlier event data.
     */
    @Composable
    fun LazyItemScope.allRecordListItem(
        alnoVioPreparationCard: AlnoVioPreparationCard,
        onClick: () -> Unit
    ) {
        // The analytics event is logged before the caller's onClick runs, so the tap is still
        // recorded if the callback navigates away or throws.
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

    @Composable
    fun LazyItemScope.actionButtonsItem(
        onClassNoteClick: () -> Unit,
        onCurriculumClick: () -> Unit,
        onGuideClick: () -> Unit
    ) {
        // Each handler opens its destination through AlnoVioNavigation first and only then
        // notifies the caller. Callers therefore must not open the same screen again.
        AlnoVioComposables.inputAlnoVioScheduleBanner(
            onClickClassNote = {
                AlnoVioNavigation.openClassNote()
                onClassNoteClick()
            },
            onClickCurriculum = {
                AlnoVioNavigation.openCurriculum()
                onCurriculumClick()
            },
            onClickGuide = {
                AlnoVioNavigation.openGuide()
                onGuideClick()
            },
            modifier = Modifier.padding(
                start = Spacing.SIZE_16.size,
                top = Spacing.SIZE_16.size,
                end = Spacing.SIZE_16.size
            )
        )
    }

    @Composable
    fun LazyItemScope.guideTopicItem(
        onClick: () -> Unit
    ) {
        // The button is always enabled, so every tap logs "guide-topic-lesson" and calls onClick.
        ImageButton(
            label = stringResource(R.string.regular_exam_schedule_card_guide_topic_lesson_label),
            imageResource = painterResource(R.drawable.guide_topic_lesson),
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

    @Composable
    fun LazyItemScope.subjectFilterItem(
        viewState: AlnoVioViewModel.ViewState,
        onSubjectSelected: (SubjectType) -> Unit
    ) {
        // Only SubjectType.knownEntries become tabs. A selectedSubjectType outside that set leaves
        // no tab matching currentValue.
        TextTab(
            values = SubjectType.knownEntries.toTypedArray(),
            currentValue = viewState.selectedSubjectType,
            label = { subjectType -> label(subjectType) },
            onSelected = onSubjectSelected,
            modifier = Modifier.padding(top = Spacing.SIZE_16.size)
        )
    }

    @Composable
    fun LazyItemScope.schoolbookInfoItem(
        courses: AlnoVioCoursesBySubject
    ) {
        // Top spacing is 24 rather than the 16 used by neighbouring items, and there is bottom
        // padding, so this header visibly starts a new subject section.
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
            // The icon is given no content description because the subject name is shown right
            // next to it as text.
            Image(
                painter = painterResource(courses.subjectFragment.subjectType.subjectIcon),
                contentDescription = null
            )
            Text(
                text = courses.subjectFragment.name,
                modifier = Modifier.padding(start = Spacing.SIZE_16.size),
                style = TypographyTokens.heading
            )
        }
    }

    @Composable
    fun LazyItemScope.schoolbookRegisteredItem(
        courses: AlnoVioCoursesBySubject,
        onClick: (SubjectFragment) -> Unit
    ) {
        // The analytics element is "schoolbook-not-registered" even though this is the register
        // card. Dashboards filter on that string, so renaming it splits the data.
        Guide(
            imageResource = JuniorHighIcon.curriculum,
            title = stringResource(R.string.regular_exam_schedule_card_schoolbook_register_title),
            subTitle = stringResource(R.string.regular_exam_schedule_card_schoolbook_register_subtitle),
            buttonProperties = GuideButtonProperties(
                type = GuideButtonType.SubButton,
                label = stringResource(R.string.common_action_register),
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
}
