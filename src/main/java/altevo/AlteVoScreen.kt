/*
 * Shows a one-page guide: a title, an animation, a heading and a description above a fixed start
 * button. AlteVoScreen handles the side effects. It logs a screen view on each resume, swallows
 * back presses, and wraps the caller's start callback so a click event is logged first.
 * AlteVoContent only lays things out and reports taps through the callback it gets. The layout
 * splits into a scrolling, weighted content column and a bottom area below a divider that stays
 * put.
 */
package altevo

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.elbetia.JuniorHighScaffold
import app.ui.button.MainButton
import analytics.mission.MissionAnalytics
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import app.resources.ImageDrawables
import app.resources.ResourceIds
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import analytics.ScreenInfo
import analytics.ScreenTracker

/**
 * One identifier is shared by the screen-view log and the click log, so both events name the same
 * screen.
 */
private val screenName = ScreenInfo("school-select-guide")

@Composable
fun AlteVoScreen(
    onStartClicked: () -> Unit,
) {
    // This runs on every ON_RESUME, not only on first composition, so returning to this screen
    // logs the view again.
    LifecycleEventEffect(
        event = Lifecycle.Event.ON_RESUME,
        onEvent =
            {
                ScreenTracker.logScreenView(screenName)
            },
    )
    // Swallows the system back press on this screen
    BackHandler(
        onBack = {},
    )
    // Keyed on onStartClicked, the wrapper lambda is rebuilt only when the caller passes a
    // different callback. The content keeps a stable reference across recompositions and never
    // calls an old callback.
    val onTapStartButtonClick =
        remember(onStartClicked) {
            {
                // The click is logged before control passes to the caller's callback, which may
                // navigate away from this screen.
                MissionAnalytics.logClick(
                    screenName,
                    FirebaseAnalyticsComponent.BUTTON,
                    target = "start",
                )
                // Only this call, made after the click log, hands the start action back to the
                // navigation owner.
                onStartClicked()
            }
        }
    // The content sees only the wrapped callback, so every tap on the start button goes through
    // the click log.
    AlteVoContent(onStartClick = onTapStartButtonClick)
}

/**
 * Holds no state; its only behaviour is calling onStartClick when the button is tapped.
 */
@Composable
private fun AlteVoContent(
    onStartClick: () -> Unit,
) {
    // The scaffold's innerPadding is applied to the outer column. Inside, weight(1f) gives the
    // content column all height left after the divider and button area, so the button stays at the
    // bottom and only the upper part scrolls.
    JuniorHighScaffold { innerPadding ->
        Column(
            modifier =
                Modifier
                    .padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Content Part
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each text block uses 16 of horizontal padding so their left edges line up; the
                // title also has 48 above it.
                Text(
                    text = stringResource(ResourceIds.guideTitle),
                    style =
                        TypographyTokens.title().copy(
                            color = ChipColors.titleText(),
                        ),
                    modifier =
                        Modifier
                            .padding(
                                start = Spacing.SIZE_16.size,
                                end = Spacing.SIZE_16.size,
                                top = Spacing.SIZE_48.size,
                            ),
                )
                // lottie
                LottieAnimation(
                    rememberLottieComposition(LottieCompositionSpec.RawRes(ImageDrawables.guideAnimation)).value,
                    modifier =
                        Modifier
                            .padding(top = Spacing.SIZE_48.size)
                            .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.None,
                )
                // The heading sits 48 below the animation, the same gap as between the title and
                // the animation.
                Text(
                    text = stringResource(ResourceIds.guideHeading),
                    style =
                        ContentColorTokens.body().copy(
                            color = ChipColors.bodyText(),
                        ),
                    modifier =
                        Modifier
                            .padding(
                                start = Spacing.SIZE_16.size,
                                end = Spacing.SIZE_16.size,
                                top = Spacing.SIZE_48.size,
                            ),
                )
                // Only 8 of top padding keeps the description visually grouped with the heading
                // above it.
                Text(
                    text = stringResource(ResourceIds.guideDescription),
                    style =
                        ContentColorTokens.caption().copy(
                            color = ChipColors.bodyText(),
                        ),
                    modifier =
                        Modifier
                            .padding(
                                start = Spacing.SIZE_16.size,
                                end = Spacing.SIZE_16.size,
                                top = Spacing.SIZE_8.size,
                            ),
                )
            }
            // BottomArea Part
            Border.Solid.size1(
                color = TextColors.divider(),
            )
            // The surface background marks the fixed bottom area apart from the scrolling content
            // above the divider.
            Column(
                modifier =
                    Modifier
                        .background(InfoColors.surface()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The button fills the width minus 16 on each side, and its onClick is the logging
                // wrapper from AlteVoScreen.
                MainButton.Primary.Medium(
                    modifier =
                        Modifier
                            .padding(Spacing.SIZE_16.size)
                            .fillMaxWidth(),
                    label = stringResource(ResourceIds.startButton),
                    onClick = onStartClick,
                )
            }
        }
    }
}
