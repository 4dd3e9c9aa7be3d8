/*
 * Connects the grade-selection screen to two view models. It collects GradeSelectViewModel's view
 * state for rendering, and whenever that state changes it copies the screen kind and the
 * isAyaGrade9 result into the activity-scoped AccountRegisterViewModel. One-off navigation events
 * are turned into the callbacks supplied by the navigation graph. Each button handler logs an
 * analytics component event under one screen name before acting. The next button does not navigate
 * itself: it asks the view model to emit an event, which the collector below then dispatches.
 */
package jp.ellanix.tara.student.feature.registerAccount.grade_select

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.support.collectEvent
import app.support.ExternalLinks
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam
import analytics.ScreenInfo
import analytics.ScreenTracker
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterViewModel
import jp.ellanix.tara.student.feature.registerAccount.activityHiltViewModel

/**
 * Tracking, the button logs and gradeSelectScreenName all use this value, so every event from this
 * screen reports the same name.
 */
private val screenName = ScreenInfo("account-register-grade-select")

internal fun gradeSelectScreenName() = screenName

@Composable
internal fun AccountRegisterGradeSelectScreen(
    navigateToStudentProfile: () -> Unit,
    navigateToRegisterOnWeb: (ScreenKindEnum) -> Unit,
    navigateToAyaIntroduce: () -> Unit,
    onBackClick: () -> Unit,
    viewModel: GradeSelectViewModel = hiltViewModel(),
    registrationViewModel: AccountRegisterViewModel = activityHiltViewModel(),
) {
    val viewState by viewModel.viewState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Tracks on every resume, not only on first composition, so the screen is counted again when
    // the user returns from a later step.
    LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
        ScreenTracker.trackScreen(screenName)
    }
    // Keyed on the whole state, so it reruns for every new state. A null screenKind leaves the
    // shared value as it was, while isGalsaLinUser is overwritten each time.
    LaunchedEffect(viewState) {
        viewState.screenKind?.let { screenKind ->
            registrationViewModel.screenKind = screenKind
        }
        registrationViewModel.isGalsaLinUser = viewModel.isAyaGrade9()
    }

    viewModel.navigation.collectEvent {
        when (it) {
            is GradeSelectViewModel.NavigationEvent.OpenAyaIntroduceScreen -> navigateToAyaIntroduce()
            is GradeSelectViewModel.NavigationEvent.OpenStudentProfileScreen -> navigateToStudentProfile()
            // Reads screenKind from the shared view model when the event arrives, so it gets the
            // last non-null value the effect above copied in.
            GradeSelectViewModel.NavigationEvent.OpenAccountRegisterOnWebScreen -> navigateToRegisterOnWeb(
                registrationViewModel.screenKind
            )
        }
    }

    // A chosen grade goes to both view models: saveGrade for this screen's own state and
    // selectGrade for the registration flow.
    AccountRegisterGradeSelectContent(
        viewState = viewState,
        onGradeSelected = { grade ->
            viewModel.saveGrade(grade)
            registrationViewModel.selectGrade(grade)
        },
        onOpenRecommendedEnvironmentClicked = {
            AnalyticsLogger.logScreenComponentEvent(
                screenInfo = screenName,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                suffix = "recommended-environment",
            )
            ExternalLinks.openInCustomTab(context, lifecycleOwner, it)
        },
        onNextClicked = {
            AnalyticsLogger.logScreenComponentEvent(
                screenInfo = screenName,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                suffix = "next",
                extraParams = viewState.selectedGrade?.slug?.let { slug ->
                    listOf(FirebaseAnalyticsParam.GRADE_CODE to slug)
                } ?: emptyList()
            )
            viewModel.updateNavigation(viewState.distributionPlatform)
        },
        onBackClick = {
            AnalyticsLogger.logScreenComponentEvent(
                screenInfo = screenName,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                suffix = "back"
            )
            onBackClick()
        },
        onRetryClicked = {
            AnalyticsLogger.logScreenComponentEvent(
                screenInfo = screenName,
                firebaseAnalyticsComponent = FirebaseAnalyticsComponent.BUTTON,
                suffix = "error-retry"
            )
            viewModel.loadGradeList()
        },
    )
}
