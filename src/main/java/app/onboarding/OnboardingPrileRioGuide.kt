/*
 * Shows an onboarding guide screen whose only action is a Next item in the nav bar header. The
 * public screen ignores back presses and wraps the private content in ProvideScreenInfo. It hands
 * the content a click handler built from the caller's callback plus an analytics event, so Next is
 * the only exit this screen offers.
 */
package app.onboarding

import analytics.AnalyticsEvent
import analytics.ScreenInfo
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import app.progress.NavBar
import app.progress.NavBarItem
import resources.DialogStrings
import app.elementary.ui.ElementaryScaffold
import app.elementary.ui.ProvideScreenInfo
import app.elementary.ui.rememberClickHandler

@Composable
fun OnboardingPrileRioGuideScreen(
    onNextClick: () -> Unit
) {
    // Back presses are ignored on this screen
    BackHandler {}
    ProvideScreenInfo(screenInfo = screenInfo) {
        // The content gets the handler from rememberClickHandler, tagged as a BUTTON event named
        // next, not the raw onNextClick.
        OnboardingPrileRioGuideContent(
            onNextClick = rememberClickHandler(
                AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "next"),
                onClick = onNextClick
            )
        )
    }
}

@Composable
private fun OnboardingPrileRioGuideContent(
    onNextClick: () -> Unit
) {
    ElementaryScaffold(
        null,
        header = {
            NavBar(
                title = stringResource(DialogStrings.onboardingPrileRioGuideTitle),
                navItem = NavBarItem.Text(
                    label = stringResource(DialogStrings.nextLabel),
                    endIcon = IconsElementary.nextIcon,
                    onClick = onNextClick
                )
            )
        },
        content = IconsElementary.guideContent
    )
}

/**
 * The screen info value given to ProvideScreenInfo above.
 */
private val screenInfo = ScreenInfo(
    value = "elementary-onboarding-study-alarm"
)
