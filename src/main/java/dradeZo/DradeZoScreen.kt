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
import app.graphql.operations.DradeZoQuery
import app.appbar.AppBar
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.resources.ResourceIds
import app.ui.brand.painterResource
import app.ui.button.ImageButton
import imageloader.rememberImagePainter
import jp.ellanix.tara.core.apolloSchema.type.HighSchoolDradeZoSubjectCode
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Iconography.Sizing
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import analytics.ScreenTracker

/**
 * The click handlers log against this shared screen info. Resume tracking and the back event read
 * the same enum entry directly.
 */
private val screen = AnalyticsScreen.HIGH_SCHOOL_ENTRANCE_EXAM.screenInfo

@Composable
fun DradeZoScreen(
    viewModel: DradeZoViewModel = hiltViewModel(),
    onClickIntroduction: (String) -> Unit,
    onCourseClick: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    // Runs on every resume, not only the first composition, so returning from an introduction or
    // course screen logs the screen view again and reloads the exam data.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        ScreenTracker.track(AnalyticsScreen.HIGH_SCHOOL_ENTRANCE_EXAM.screenInfo)
        viewModel.loadExamData()
    }

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    val handleIntroductionClick = { url: String ->
        AnalyticsLogger.logScreenComponentEvent(
            screen = screen,
            component = FirebaseAnalyticsComponent.BUTTON,
            name = "high-school-exam-how-to-use",
            mapOf(FirebaseAnalyticsParam.URL to url),
        )
        onClickIntroduction(url)
    }

    val handleCourseClick = { courseCode: String ->
        AnalyticsLogger.logScreenComponentEvent(
            screen = screen,
            component = FirebaseAnalyticsComponent.CARD,
            name = "course",
            mapOf(FirebaseAnalyticsParam.COURSE_CODE to courseCode),
        )
        onCourseClick(courseCode)
    }

    val handleRetryClick = {
        AnalyticsLogger.logScreenComponentEvent(
            screen = screen,
            component = FirebaseAnalyticsComponent.BUTTON,
            name = "error-retry",
        )
        viewModel.loadExamData()
    }

    // The back tap is logged through MissionAnalytics, while every other tap here goes through
    // AnalyticsLogger.
    val handleBackClick =
        {
            MissionAnalytics.logScreenEvent(
                AnalyticsScreen.HIGH_SCHOOL_ENTRANCE_EXAM.screenInfo,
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

@Composable
private fun DradeZoContent(
    uiState: DradeZoUiState,
    onIntroductionClick: (String) -> Unit,
    onCourseClick: (String) -> Unit,
    onRetryClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    JuniorHighScaffold(
        topBar = {
            AppBar.compactAppBar(
                title = stringResource(ResourceIds.label.entrance_exam_title),
                navigationIcon =
                if (uiState.canGoBack) {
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
            // Content shows only when data is present. The error and loading overlays below are
            // drawn independently, so a refresh with old data can show the old list, the loading
            // indicator and an error at the same time.
            uiState.data?.let { data ->
                addCourseCardSection(data.introductionsFragment, onIntroductionClick)
                // This gap between the introduction buttons and the first subject adds to the
                // list's 8-unit item spacing. Each subject header also begins with a spacer of the
                // same height.
                item { Spacer(modifier = Modifier.height(Spacing.SIZE_8.size)) }
                addSubjectSections(data.subjectsFragment, onCourseClick)
            }
        }
        // Drawn after the list inside the same scaffold body, so it sits on top of any list
        // content instead of replacing it.
        uiState.error?.let { error ->
            CommonComposables.ErrorContent(
                onRetry = onRetryClick,
                error = error,
            )
        }

        // Drawn last so the indicator stays above both the list and any error content.
        if (uiState.isLoading) {
            CommonComposables.LoadingIndicator()
        }
    }
}

/**
 * These sample values supply list content for previews. Their data has a fixed shape: 2
 * introductions and 3 copies of the same math subject, each with 3 identical courses.
 */
private val sampleCard =
    HighSchoolDradeZoIntroductionsFragment.IntroductionWrapper(
        introduction =
        IntroductionFragment(
            title = "タイトル",
            imageUrl = "https://example.com/image.png",
            url = "",
        ),
    )

private val sampleSubject =
    HighSchoolDradeZoSubjectsFragment.SubjectWrapper(
        subject =
        HighSchoolDradeZoSubjectFragment(
            code = HighSchoolDradeZoSubjectCode.MATH,
            name = "数学",
            courses =
            SubjectCoursesFragment(
                courses =
                List(3) {
                    SubjectCoursesFragment.SubjectCourse(
                        card =
                        CourseNarrowCardFragment(
                            code = "course-code",
                            title = "中１・２数学 総復習講座",
                            course = "共通版",
                            subjectCode = SubjectCode.MATH,
                        ),
                    )
                },
            ),
        ),
    )

private val sampleData =
    DradeZoQuery.Data(
        introductionsFragment =
        HighSchoolDradeZoIntroductionsFragment(
            introductions = List(2) { sampleCard },
        ),
        subjectsFragment =
        HighSchoolDradeZoSubjectsFragment(
            subjects = List(3) { sampleSubject },
        ),
    )

/**
 * The `when` covers every code with no else branch, so any new schema code added to this enum
 * causes a compile error here until it is mapped.
 */
private fun mapSubjectToIcon(subject: HighSchoolDradeZoSubjectCode): JuniorHighIcon? =
    when (subject) {
        // An unknown code maps to no icon, and the header then shows just the subject name.
        HighSchoolDradeZoSubjectCode.UNKNOWN__ -> null // unknown__はnull
        HighSchoolDradeZoSubjectCode.MATH -> JuniorHighIcon.subject_mathematics
        HighSchoolDradeZoSubjectCode.JAPANESE -> JuniorHighIcon.subject_japanese
        HighSchoolDradeZoSubjectCode.SOCIAL_STUDIES -> JuniorHighIcon.subject_social_studies
        // Science uses the chemistry icon because the science code has no icon of its own.
        HighSchoolDradeZoSubjectCode.SCIENCE -> JuniorHighIcon.subject_chemistry
        HighSchoolDradeZoSubjectCode.ENGLISH -> JuniorHighIcon.subject_english
    }

private fun LazyListScope.addCourseCardSection(
    introductions: HighSchoolDradeZoIntroductionsFragment,
    onIntroductionClick: (String) -> Unit,
) {
    items(introductions.introductions) { wrapper ->
        val introduction = wrapper.introduction
        ImageButton(
            title = introduction.title,
            painter = rememberImagePainter(introduction.imageUrl),
            showArrow = true,
            onClick = { onIntroductionClick(introduction.url) },
        )
    }
}

// Header row with the subject icon and name, followed by the subject's course cards.
private fun LazyListScope.highSchoolDradeZoSubject(
    subject: HighSchoolDradeZoSubjectFragment,
    onCourseClick: (String) -> Unit,
) {
    // The spacer and the header row are separate items, so each one also receives the list's
    // `spacedBy` gap.
    item { Spacer(modifier = Modifier.height(Spacing.SIZE_8.size)) }
    item {
        Row(
            horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_16.size),
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth().padding(vertical = Spacing.SIZE_16.size),
        ) {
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
                style = TypographyTokens.heading.copy(color = ColorTokens.textPrimary),
            )
        }
    }
    addSubjectCourses(subject.courses, onCourseClick)
}

private fun LazyListScope.addSubjectCourses(
    courses: SubjectCoursesFragment,
    onCourseClick: (String) -> Unit,
) {
    // Cards render without progress on this screen. The course code given to the click handler
    // comes from the card itself.
    items(courses.courses) { course ->
        CourseNarrowCard(course.card, onCourseClick, showProgress = false)
    }
}

private fun LazyListScope.addSubjectSections(
    subjects: HighSchoolDradeZoSubjectsFragment,
    onCourseClick: (String) -> Unit,
) {
    // Each subject adds its own spacer, header and course items to the same list, so the whole
    // page stays one LazyColumn with a single scroll position. With three subjects of three
    // courses each, as in the sample data, that is 3 × (1 + 1 + 3) = 15 items.
    for (wrapper in subjects.subjects) {
        highSchoolDradeZoSubject(wrapper.subject, onCourseClick)
    }
}
