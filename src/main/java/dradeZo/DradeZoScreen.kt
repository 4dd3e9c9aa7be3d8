/*
 * Shows the entrance exam screen. Each time the screen resumes, it records a screen view and asks
 * the view model to load exam data. It collects the view model's ViewState and draws an app bar, a
 * lazy list built from the loaded query data, and error or loading content whenever those state
 * fields are set. Each click handler logs an analytics event first and then calls the caller's
 * navigation callback or the view model. The list is built by LazyListScope extensions in this
 * order: introductions, a spacer, then for each subject a spacer, a header row and its course
 * cards.
 */
package dradeZo

import analytics.mission.MissionAnalytics
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.apollo.adapters.HighSchoolDradeZoIntroductionsFragment
import app.apollo.adapters.HighSchoolDradeZoSubjectFragment
import app.apollo.adapters.HighSchoolDradeZoSubjectsFragment
import app.apollo.adapters.IntroductionFragment
import app.apollo.adapters.SubjectCoursesFragment
import app.course.card.CourseNarrowCardFragment
import card.course.CourseNarrowCard
import app.resources.R
import app.graphql.operations.DradeZoQuery
import app.appbar.AppBar
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.ui.brand.painterResource
import app.ui.button.ImageButton
import coil.compose.rememberAsyncImagePainter as rememberImagePainter
import jp.ellanix.tara.core.apolloSchema.type.HighSchoolDradeZoSubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.Iconography.Sizing
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import analytics.ScreenTracker

/**
 * Screen identity used for the introduction, course and retry events; the back handler passes
 * DradeZoFragment.key straight to MissionAnalytics instead.
 */
private val screen = DradeZoFragment.key

@Composable
internal fun DradeZoScreen(
    viewModel: DradeZoViewModel = hiltViewModel(),
    onClickIntroduction: (String) -> Unit,
    onCourseClick: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    // Runs on every ON_RESUME, not just the first composition, so returning from an introduction
    // or course page tracks the screen again and reloads the data.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        ScreenTracker.track(DradeZoFragment.key)
        viewModel.loadExamData()
    }

    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background are only picked up when the screen becomes visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Logs a button event carrying the tapped URL, then hands the same URL to navigation, so every
    // tap is logged before the screen is left.
    val handleIntroductionClick = { url: String ->
        AnalyticsLogger.logScreenComponentEvent(
            screenInfo = screen,
            firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
            suffix = "high-school-exam-how-to-use",
            listOf(FirebaseAnalyticsParam.URL to url),
        )
        onClickIntroduction(url)
    }

    // Logs a card event with the course code before navigating, so the code in the log matches the
    // course that is opened.
    val handleCourseClick = { courseCode: String ->
        AnalyticsLogger.logScreenComponentEvent(
            screenInfo = screen,
            firebaseAnalyticsComponent = FirebaseAnalyticsComponent.CARD,
            suffix = "course",
            listOf(FirebaseAnalyticsParam.COURSE_CODE to courseCode),
        )
        onCourseClick(courseCode)
    }

    // Retry calls the same load that ON_RESUME triggers, so both paths refresh the state in the
    // same way.
    val handleRetryClick = {
        AnalyticsLogger.logScreenComponentEvent(
            screenInfo = screen,
            firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
            suffix = "error-retry",
        )
        viewModel.loadExamData()
    }

    // Back taps are logged through MissionAnalytics with an explicit key, unlike the other
    // handlers, which use AnalyticsLogger.
    val handleBackClick =
        {
            MissionAnalytics.logScreenEvent(
                DradeZoFragment.key,
                FirebaseAnalyticsComponent.BUTTON,
                "back",
            )
            onBackClick()
        }

    DradeZoContent(
        uiState = uiState,
        onIntroductionClick = handleIntroductionClick,
        onCourseClick = handleCourseClick,
        onRetryClick = handleRetryClick,
        onBackClick = handleBackClick,
    )
}

/**
 * Stateless layout that reads data, throwable and isLoading separately, so any mix of them can be
 * drawn at once, for example old data together with the loading indicator during a reload.
 */
@Composable
private fun DradeZoContent(
    uiState: DradeZoViewModel.ViewState,
    onIntroductionClick: (String) -> Unit,
    onCourseClick: (String) -> Unit,
    onRetryClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    JuniorHighScaffold(
        topBar = {
            AppBar.compactAppBar(
                title = stringResource(R.string.entrance_exam_title),
                navigationIcon =
                if (uiState.showBackButton) {
                    AppBar.NavigationIcon.BackIcon(onBackClick)
                } else {
                    null
                },
            )
        },
    ) { innerPadding ->
        LazyColumn(
            modifier = Modifier.padding(innerPadding),
            contentPadding = PaddingValues(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_24.size),
            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
        ) {
            // With no data yet the list has no items, and only the error or loading content below
            // can show anything.
            uiState.data?.let { data ->
                addCourseCardSection(data.highSchoolDradeZoIntroductionsFragment, onIntroductionClick)
                // Extra gap before the first subject: spacedBy adds 8 on each side of this 8-high
                // spacer, so the gap is 8 + 8 + 8 = 24.
                item { Spacer(modifier = Modifier.height(Spacing.SIZE_8.size)) }
                addSubjectSections(data.highSchoolDradeZoSubjectsFragment, onCourseClick)
            }
        }
        // Error content is added after the list, with retry wired to the logging handler above.
        uiState.throwable?.let { error ->
            CommonComposables.ErrorContent(
                onRetry = onRetryClick,
                throwable = error,
            )
        }

        // Shown whenever isLoading is set, whether or not data or an error is present.
        if (uiState.isLoading) {
            CommonComposables.LoadingIndicator()
        }
    }
}

/**
 * Preview-style introduction whose url is an empty string.
 */
private val sampleCard =
    HighSchoolDradeZoIntroductionsFragment.IntroductionWrapper(
        introductionFragment =
        IntroductionFragment(
            title = "タイトル",
            thumbnailUrl = "https://example.com/image.png",
            url = "",
        ),
    )

/**
 * A math subject with three identical courses that share one course code.
 */
private val sampleSubject =
    HighSchoolDradeZoSubjectsFragment.Subject(
        fragment =
        HighSchoolDradeZoSubjectFragment(
            code = HighSchoolDradeZoSubjectCode.MATH,
            name = "数学",
            highSchoolDradeZoSubjectCoursesFragment =
            SubjectCoursesFragment(
                courses =
                List(3) {
                    SubjectCoursesFragment.SubjectCourse(
                        courseNarrowCardFragment =
                        CourseNarrowCardFragment(
                            code = "course-code",
                            name = "中１・２数学 総復習講座",
                            subtitle = "共通版",
                            subjectCode = SubjectCode.MATH,
                        ),
                    )
                },
            ),
        ),
    )

/**
 * Builds query data with 2 introductions and 3 copies of the math subject, which gives 3 × 3 = 9
 * course cards.
 */
private val sampleData =
    DradeZoQuery.Data(
        highSchoolDradeZoIntroductionsFragment =
        HighSchoolDradeZoIntroductionsFragment(
            introductions = List(2) { sampleCard },
        ),
        highSchoolDradeZoSubjectsFragment =
        HighSchoolDradeZoSubjectsFragment(
            subjects = List(3) { sampleSubject },
        ),
    )

/**
 * The when must cover every constant of the generated enum, so a new subject code will not compile
 * until it is mapped here. SCIENCE uses the chemistry icon.
 */
private fun mapSubjectToIcon(subject: HighSchoolDradeZoSubjectCode): JuniorHighIcon? =
    when (subject) {
        HighSchoolDradeZoSubjectCode.UNKNOWN__ -> null // unknown__はnull
        HighSchoolDradeZoSubjectCode.MATH -> JuniorHighIcon.subject_mathematics
        HighSchoolDradeZoSubjectCode.JAPANESE -> JuniorHighIcon.subject_japanese
        HighSchoolDradeZoSubjectCode.SOCIAL_STUDIES -> JuniorHighIcon.subject_social_studies
        HighSchoolDradeZoSubjectCode.SCIENCE -> JuniorHighIcon.subject_chemistry
        HighSchoolDradeZoSubjectCode.ENGLISH -> JuniorHighIcon.subject_english
    }

private fun LazyListScope.addCourseCardSection(
    introductions: HighSchoolDradeZoIntroductionsFragment,
    onIntroductionClick: (String) -> Unit,
) {
    // Adds one list item per introduction, keeping server order. Each button always has enabled
    // set to true and passes the introduction's own url.
    items(introductions.introductions) { wrapper ->
        val introduction = wrapper.introductionFragment
        ImageButton(
            label = introduction.title,
            painter = rememberImagePainter(introduction.thumbnailUrl),
            enabled = true,
            onClick = { onIntroductionClick(introduction.url) },
        )
    }
}

// Header row with the subject icon and name, followed by the subject's course cards.
private fun LazyListScope.highSchoolDradeZoSubject(
    subject: HighSchoolDradeZoSubjectFragment,
    onCourseClick: (String) -> Unit,
) {
    // Leading spacer for each subject, giving the same 24 gap between sections as the first one
    // gets.
    item { Spacer(modifier = Modifier.height(Spacing.SIZE_8.size)) }
    // Vertical padding of 16 inside the row adds to the list spacing around the header.
    item {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_16.size),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.SIZE_16.size),
        ) {
            // For UNKNOWN__ no icon is drawn, and the name is shown alone at the start of the row.
            val icon = mapSubjectToIcon(subject.code)
            if (icon != null) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier.size(Sizing.SIZE_32.size),
                )
            }
            Text(
                text = subject.name,
                style = TypographyTokens.heading.copy(color = TextColors.primary),
            )
        }
    }
    // Course cards follow the header directly as separate list items, so they scroll and recycle
    // one by one.
    addSubjectCourses(subject.highSchoolDradeZoSubjectCoursesFragment, onCourseClick)
}

/**
 * Each course becomes one list item, and its card receives the course click handler.
 */
private fun LazyListScope.addSubjectCourses(
    courses: SubjectCoursesFragment,
    onCourseClick: (String) -> Unit,
) {
    items(courses.courses) { course ->
        CourseNarrowCard(course.courseNarrowCardFragment, onCourseClick)
    }
}

/**
 * Each subject adds 2 items plus one per course, so three subjects of three courses add 3 × (2 +
 * 3) = 15 items.
 */
private fun LazyListScope.addSubjectSections(
    subjects: HighSchoolDradeZoSubjectsFragment,
    onCourseClick: (String) -> Unit,
) {
    // Subjects are added in the order the query returns them.
    for (wrapper in subjects.subjects) {
        highSchoolDradeZoSubject(wrapper.fragment, onCourseClick)
    }
}
