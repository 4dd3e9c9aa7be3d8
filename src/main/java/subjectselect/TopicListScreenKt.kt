/*
 * Renders the elementary topic list: subject tabs in the header, then either the courses for the
 * selected subject and grade or a message that the grade has no such subject, with an error view
 * and a loading overlay on top. TopicListScreen collects the view model's ui state and reloads the
 * selection on each resume. It wraps the user callbacks with analytics events and sound before
 * passing them to the view model or the caller. TopicListContent and the private composables below
 * it draw purely from that state, so a selection change reaches the screen by the view model
 * updating the state, which then recomposes. The guide dialog appears and goes away only through
 * the state's showGuideToAyaDialog flag.
 */
package subjectselect

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import app.elementary.query.MyElementarySubjectsAndGradesQuery.AvailableGrade
import app.elementary.query.MyElementarySubjectsAndGradesQuery.ElementaryAllSubject
import app.elementary.query.MyElementarySubjectsAndGradesQuery.LowerElementaryGrade
import app.elementary.query.TopicListQuery
import app.elementary.query.TopicListQuery.ElementaryCoursesBySubjectAndGrade
import app.elementary.ui.ElementaryError
import app.elementary.ui.ElementaryLoading
import app.elementary.ui.ElementaryScaffold
import app.elementary.ui.GuideToAyaBanner
import app.elementary.ui.GuideToAyaDialog
import app.elementary.ui.MediumTopAppBarTitle
import app.elementary.ui.ProvideScreenInfo
import app.progress.TabNavBar
import app.elementary.ui.toBackgroundPattern
import app.elementary.ui.clickHandler
import app.sound.SoundEffectorProvider as LocalSoundEffectPlayer
import analytics.AnalyticsEvent
import analytics.ScreenInfo
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.sound.SoundEffect
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.ui.ElementaryErrorVariant
import jp.ellanix.tara.elementary.common.ui.GuideToAyaBannerVariant
import jp.ellanix.tara.elementary.common.ui.R
import jp.ellanix.tara.elementary.feature.topicList.composables.SubjectNotAvailableError
import jp.ellanix.tara.elementary.feature.topicList.composables.SubjectTab
import jp.ellanix.tara.elementary.feature.topicList.composables.TopicCard
import jp.ellanix.tara.elementary.feature.topicList.composables.GradeSelectDropdown
import subjectselect.SubjectSelectViewModel.AvailabilityState
import subjectselect.SubjectSelectViewModel.ViewState
import timber.log.Timber

/**
 * This one screen name is given to ProvideScreenInfo, to both direct analytics calls and to the
 * error view, so events from every part of the screen are reported under the same screen.
 */
private val screenLogName: ScreenInfo = ScreenInfo("elementary-topic-list")
private val grade1: LowerElementaryGrade = LowerElementaryGrade("g1", "小学1年生")
private val grade2: LowerElementaryGrade = LowerElementaryGrade("g2", "小学2年生")
private val grades: List<LowerElementaryGrade> = listOf(grade1, grade2)
private val gradeSubjects: List<AvailableGrade> = listOf(AvailableGrade(grade1.code), AvailableGrade(grade2.code))
private val arithmeticTab: ElementaryAllSubject =
    ElementaryAllSubject(gradeSubjects, ElementarySubjectCode.ARITHMETIC, "さんすう")
private val japaneseTab: ElementaryAllSubject =
    ElementaryAllSubject(gradeSubjects, ElementarySubjectCode.JAPANESE, "こくご")
private val scienceTab: ElementaryAllSubject =
    ElementaryAllSubject(gradeSubjects, ElementarySubjectCode.SCIENCE, "りか")
private val societyTab: ElementaryAllSubject =
    ElementaryAllSubject(gradeSubjects, ElementarySubjectCode.SOCIETY, "しゃかい")
private val subjectTabs: List<ElementaryAllSubject> = listOf(arithmeticTab, japaneseTab, scienceTab, societyTab)

/**
 * Builds one flat lazy list: for each course a header row, its topic cards and an optional credit,
 * then one guide banner at the end. For courses A (topics t1, t2, credit "X") and B (topic t3, no
 * credit), the items are A, A-t1, A-t2, A-X, B, B-t3, then the banner.
 */
@Composable
private fun CourseList(
    innerPadding: PaddingValues,
    list: List<ElementaryCoursesBySubjectAndGrade>,
    state: ViewState,
    onGradeSelected: (String) -> Unit,
    onTopicClick: (String, String) -> Unit,
    topicListData: TopicListQuery.Data,
    onGuideClick: () -> Unit,
) {
    LazyColumn(
        contentPadding = innerPadding,
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.space8),
    ) {
        // The index is needed only to treat the first course differently: no top padding and the
        // grade dropdown.
        for ((index, course) in list.withIndex()) {
            // Item keys let the lazy list keep each row's state when courses are added, removed or
            // reordered, so they must be unique within the whole list.
            item(key = course.code) {
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(
                                top = if (index > 0) SpacingTokens.space16 else 0.dp,
                            ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    MediumTopAppBarTitle {
                        Text(text = course.name)
                    }

                    // The grade selector is only shown next to the first course
                    if (index == 0) {
                        // The dropdown is left out while the state has no grade list yet, so a
                        // null grades value just hides it instead of failing.
                        state.grades?.let { GradeSelectDropdown(it, state.selectedGrade, onGradeSelected) }
                    }
                }
            }

            // Topic keys are prefixed with the course code so that the same topic code appearing
            // under two courses still gives distinct keys. The click handler calls checkNotNull on
            // selectedGrade, so tapping a card throws if no grade is selected at that moment. A
            // card is highlighted when its code matches the topic code of the last studied lesson.
            items(
                course.topics,
                key = { topic -> "${course.code}-${topic.elementaryTopicCardFragment.code}" },
            ) { topic ->
                TopicCard(
                    fragment = topic.elementaryTopicCardFragment,
                    subjectCode = course.subject.code,
                    onClick = { onTopicClick(checkNotNull(state.selectedGrade), topic.elementaryTopicCardFragment.code) },
                    highlighted = topic.elementaryTopicCardFragment.code == topicListData.elementaryLastStudiedLesson?.topicCode,
                )
            }

            // Copying credit into a local val allows the null check below to smart-cast it, which
            // Kotlin does not do for a property of a class from another module.
            val credit = course.credit
            if (credit != null) {
                // Credit items get their own course-prefixed key so they do not collide with the
                // course header, whose key is the bare course code.
                item(key = "${course.code}-$credit") {
                    Credit(
                        credit = credit,
                        modifier =
                            Modifier
                                .padding(top = SpacingTokens.space8),
                    )
                }
            }
        }

        // The banner has no key and sits after every course, so it always ends the list, even when
        // the course list is empty.
        item {
            GuideToAyaBanner(
                variant = GuideToAyaBannerVariant.ForChild,
                onClickGuideToAyaBanner = onGuideClick,
                modifier =
                    Modifier
                        .padding(top = SpacingTokens.space40),
            )
        }
    }
}

/**
 * Shows the references label followed by the credit text. Both use the same small secondary style
 * with a 1.7em line height so the two texts line up. Top alignment keeps the label level with the
 * first line when the credit wraps.
 */
@Composable
private fun Credit(
    credit: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResource(R.string.labels_references),
            style =
                ElementaryRegularTextStyle.bodySmall.copy(
                    color = ElementaryColorPalette.textSecondary,
                    lineHeight = 1.7.em,
                ),
        )
        Text(
            credit,
            style =
                ElementaryRegularTextStyle.bodySmall.copy(
                    color = ElementaryColorPalette.textSecondary,
                    lineHeight = 1.7.em,
                ),
        )
    }
}

/**
 * Used when the chosen subject has no courses for the selected grade. The grade dropdown stays
 * available, aligned to the end, above an error that fills the remaining space, so the user can
 * switch grade from here.
 */
@Composable
private fun SubjectNotAvailableGradeContent(
    innerPadding: PaddingValues,
    grades: List<LowerElementaryGrade>?,
    selectedGrade: String?,
    onGradeSelected: (String) -> Unit,
) {
    Column(
        modifier =
            Modifier
                .padding(innerPadding)
                .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(SpacingTokens.space8),
    ) {
        grades?.let { GradeSelectDropdown(
            it,
            selectedGrade,
            onGradeSelected,
            Modifier
                .padding(vertical = SpacingTokens.space12)
                .align(Alignment.End),
        ) }
        SubjectNotAvailableError(
            modifier = Modifier.fillMaxSize(),
        )
    }
}

/**
 * Draws the subject tabs in a horizontally scrolling row, spaced 8dp apart and centered when they
 * fit in the width.
 */
@Composable
private fun SubjectTabs(
    subjects: List<ElementaryAllSubject>,
    selectedSubject: ElementaryAllSubject?,
    onSubjectSelected: (ElementaryAllSubject) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        modifier = modifier,
    ) {
        // Selection is matched by subject code rather than by object identity, so a different
        // instance with the same code still shows as selected. A null selection leaves every tab
        // unselected.
        items(subjects) { subject ->
            SubjectTab(
                subject = subject,
                selected = subject.code == selectedSubject?.code,
                onClick = { onSubjectSelected(it) },
            )
        }
    }
}

/**
 * Chooses what to draw from the view state. The header always has the back button, and the subject
 * tabs appear only once subjects are loaded. The background pattern follows the selected subject's
 * code, and there is none while no subject is selected.
 */
@Composable
private fun TopicListContent(
    state: ViewState,
    onBackClick: () -> Unit,
    onSubjectSelected: (ElementaryAllSubject) -> Unit,
    onGradeSelected: (String) -> Unit,
    onTopicClick: (String, String) -> Unit,
    onGuideClick: () -> Unit,
    onRetry: () -> Unit,
) {
    ElementaryScaffold(
        header = {
            TabNavBar(
                {
                    // Reading state.subjects directly after the null check relies on smart-casting
                    // a property of ViewState.
                    if (state.subjects != null) {
                        SubjectTabs(state.subjects, state.selectedSubject, onSubjectSelected)
                    }
                },
                onBackClick = onBackClick,
            )
        },
        pattern = state.selectedSubject?.code?.toBackgroundPattern(),
    ) { innerPadding ->
        Box {
            // Body content depends on both topicListData and subjectCoursesState. While the data
            // is null nothing is drawn here, even if the availability state is already set.
            if (state.topicListData != null) {
                when (state.subjectCoursesState) {
                    // Available: the loaded courses for the selected subject and grade are listed.
                    AvailabilityState.Available -> {
                        CourseList(
                            innerPadding = innerPadding,
                            list = state.topicListData.elementaryCoursesBySubjectAndGrade,
                            state = state,
                            onGradeSelected = onGradeSelected,
                            onTopicClick = onTopicClick,
                            topicListData = state.topicListData,
                            onGuideClick = onGuideClick,
                        )
                    }
                    // NotAvailableGrade: the grade picker and the not-available message replace
                    // the course list.
                    AvailabilityState.NotAvailableGrade -> {
                        SubjectNotAvailableGradeContent(
                            innerPadding,
                            state.grades,
                            state.selectedGrade,
                            onGradeSelected,
                        )
                    }
                    // Unknown: nothing is drawn and an error is logged. LaunchedEffect(Unit) logs
                    // it once each time this branch enters composition, not on every
                    // recomposition.
                    AvailabilityState.Unknown -> {
                        LaunchedEffect(Unit) {
                            Timber.e(
                                IllegalStateException(
                                    "Course data is empty. selectedSubject: ${state.selectedSubject} selectedGrade: ${state.selectedGrade}",
                                ),
                            )
                        }
                    }
                    // A null availability state draws nothing, the same as the fallback branch.
                    null -> {}
                    else -> {}
                }
            }

            // Placed after the content inside the Box, so the error view is drawn over any course
            // list or message still on screen.
            if (state.throwable != null) {
                ElementaryError(
                    throwable = state.throwable,
                    variant = ElementaryErrorVariant.ForChild,
                    onRetryClick = onRetry,
                    modifier = Modifier.padding(innerPadding),
                    screenInfo = screenLogName,
                )
            }
        }
    }

    // The loading overlay sits outside the scaffold so it covers the header as well as the body,
    // and it is driven only by isLoading.
    ElementaryLoading(state.isLoading)
}

/**
 * Entry point of the screen. The view model comes from Hilt unless one is passed in. onTopicClick
 * receives the selected grade code and the topic code, in that order, as CourseList passes them.
 */
@Composable
fun TopicListScreen(
    onBackClick: () -> Unit,
    onTopicClick: (String, String) -> Unit,
    onClickGuideToAya: () -> Unit,
    viewModel: SubjectSelectViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Reloading on every ON_RESUME refreshes the selection and data on first display and again
    // whenever the user comes back, for example from a topic. The retry action reuses the same
    // load.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        viewModel.loadSelection()
    }

    // The player is read once in composition so that the click lambdas below, which run outside
    // composition, can play sounds.
    val soundEffectPlayer = LocalSoundEffectPlayer.current

    // Subject and grade changes are logged with this screen's name, then play the normal sound,
    // and only then reach the view model. The tab event suffix is the lower-cased enum name, so
    // ARITHMETIC is logged as "arithmetic". The grade event sends the chosen grade code as an
    // extra parameter.
    ProvideScreenInfo(screenInfo = screenLogName) {
        TopicListContent(
            state = state,
            onBackClick =
                clickHandler(
                    event = AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "back"),
                    onClick = onBackClick,
                ),
            onSubjectSelected = { subject ->
                AnalyticsLogger.logScreenComponentEvent(
                    firebaseAnalyticsComponent = FirebaseAnalyticsComponent.TAB,
                    suffix = subject.code.name.lowercase(),
                    screenInfo = screenLogName,
                )
                soundEffectPlayer.play(SoundEffect.ELEMENTARY_NORMAL)

                viewModel.selectSubject(subject)
            },
            onGradeSelected = { gradeCode ->
                AnalyticsLogger.logScreenComponentEvent(
                    firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                    suffix = "grade",
                    extraParams =
                        listOf(
                            FirebaseAnalyticsParam.GRADE_CODE to gradeCode,
                        ),
                    screenInfo = screenLogName,
                )
                soundEffectPlayer.play(SoundEffect.ELEMENTARY_NORMAL)

                viewModel.selectGrade(gradeCode)
            },
            onTopicClick =
                clickHandler(
                    event = AnalyticsEvent(FirebaseAnalyticsComponent.CARD, "topic"),
                    onClick = onTopicClick,
                ),
            onGuideClick =
                clickHandler(
                    event = AnalyticsEvent(FirebaseAnalyticsComponent.BANNER, "guide-to-aya"),
                    onClick = viewModel::showGuideToAya,
                ),
            onRetry = {
                viewModel.loadSelection()
            },
        )

        // The OK action first calls the caller's navigation callback and then asks the view model
        // to hide the dialog, so the flag is cleared even after leaving the screen.
        if (state.showGuideToAyaDialog) {
            val selectGuide =
                clickHandler(
                    event = AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "guide-to-aya-dialog-ok"),
                    onClick = {
                        onClickGuideToAya()
                        viewModel.hideGuideToAya()
                    },
                )

            // Dismissing only hides the dialog. It is given neither an analytics event nor an
            // effect, unlike the OK button above.
            val dismiss =
                clickHandler(
                    event = null,
                    effect = null,
                    onClick = viewModel::hideGuideToAya,
                )

            GuideToAyaDialog(
                onClickGuideToAyaDialog = selectGuide,
                onDismiss = dismiss,
            )
        }
    }
}
