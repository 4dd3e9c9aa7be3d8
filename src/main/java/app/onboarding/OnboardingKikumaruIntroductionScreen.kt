/*
 * Shows the onboarding introduction screen, where a speech bubble and a looping Lottie animation
 * sit above a start button. The screen reads OnboardingViewModel's view state, and each new
 * kikumaruSpeech value asks the view model to play it. Tapping start logs an analytics event and
 * calls observeSaveEvents. Navigation through onStart happens only once saveStateFlow emits
 * SuccessUpdateOnboardingSavePoint. The content composable is stateless: it draws the view state
 * and sends the button and dialog callbacks back up.
 */
package app.onboarding

import analytics.AnalyticsEvent
import analytics.ScreenInfo
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import app.elementary.ui.ElementaryErrorInfoDialog as ElementaryErrorDialog
import app.elementary.ui.ElementaryLoading
import app.elementary.ui.ProvideScreenInfo as ScreenInfoProvider
import app.elementary.ui.rememberClickHandler
import app.support.collectEvent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.elementary.common.designSystem.atoms.SpeechBubbleAlt
import jp.ellanix.tara.elementary.common.designSystem.atoms.SpeechBubbleAlt.Direction
import jp.ellanix.tara.elementary.common.designSystem.atoms.SpeechBubbleAlt.Size
import jp.ellanix.tara.elementary.common.designSystem.atoms.SpeechBubbleAlt.TextAlign
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryTextStyles
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.ui.background.ElementaryBackground
import jp.ellanix.tara.elementary.common.ui.background.ElementaryBackgroundBush
import jp.ellanix.tara.elementary.common.ui.background.ElementaryBackgroundPattern
import resources.R

/**
 * Screen identifier that ScreenInfoProvider wraps around the whole content below.
 */
private val screenEvent = ScreenInfo("elementary-onboarding-kikumaru-introduction")

@Composable
fun OnboardingKikumaruIntroductionScreen(
    onStart: () -> Unit,
    viewModel: OnboardingViewModel = hiltViewModel()
) {
    // 戻る操作を無効にする
    BackHandler {}
    // Collected with lifecycle awareness, so updates stop while the screen is not at least
    // started, and each new state recomposes the content.
    val uiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Keyed on the speech value, so playCurrentSpeech runs on first composition and again only
    // when kikumaruSpeech changes; recompositions with the same speech do not replay it, and a
    // null value still triggers a call.
    LaunchedEffect(uiState.kikumaruSpeech) {
        viewModel.playCurrentSpeech()
    }
    // The screen leaves only on this success event, not on the button click itself; any other
    // SavePointUpdate is ignored here.
    viewModel.saveStateFlow.collectEvent { event ->
        if (event is OnboardingViewModel.SavePointUpdate.SuccessUpdateOnboardingSavePoint) {
            onStart()
        }
    }
    ScreenInfoProvider(screenInfo = screenEvent) {
        // The start button pairs a BUTTON "start" analytics event with observeSaveEvents, and both
        // buttons of the error dialog route to disableStart.
        OnboardingKikumaruIntroductionContent(
            viewState = uiState,
            onStart = rememberClickHandler(
                analyticsEvent = AnalyticsEvent(
                    FirebaseAnalyticsComponent.BUTTON,
                    "start"
                ),
                onClick = viewModel::observeSaveEvents
            ),
            onClearThrowable = viewModel::disableStart
        )
    }
}

@Composable
private fun OnboardingKikumaruIntroductionContent(
    viewState: OnboardingViewModel.ViewState,
    onStart: () -> Unit,
    onClearThrowable: () -> Unit
) {
    ElementaryBackground(
        pattern = ElementaryBackgroundPattern.Onboarding
    ) {
        // The Box lets the bush be drawn over the bottom of the full-size column instead of being
        // laid out after it.
        Box {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Loaded from a raw resource and remembered, so recomposition does not reload the
                // animation file.
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(R.raw.kikumaru_intro)
                )
                // The bubble appears only while a speech is set, and its text is resolved from the
                // speech's messageId string resource.
                viewState.kikumaruSpeech?.let { speech ->
                    SpeechBubbleAlt(
                        text = stringResource(id = speech.messageId),
                        textAlign = TextAlign.Center,
                        direction = Direction.Bottom,
                        size = Size.Small
                    )
                }
                val spacingTokens = SpacingTokens
                // Fixed at 344dp wide and scaled with Fit, so the animation keeps its proportions;
                // it loops for as long as the screen is shown.
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier
                        .width(344.dp)
                        .padding(top = spacingTokens.space12),
                    iterations = LottieConstants.IterateForever,
                    contentScale = ContentScale.Fit
                )
                // The button is disabled whenever enableStart is false, which blocks taps while
                // that flag is off.
                ElementaryElevatedButton(
                    text = stringResource(id = R.string.onboarding_start),
                    onClick = onStart,
                    modifier = Modifier.padding(top = spacingTokens.space32),
                    enabled = viewState.enableStart
                )
            }
            ElementaryBackgroundBush(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            )
        }
        // The loading indicator and the error dialog come after the Box inside the background, so
        // they are drawn above the screen content.
        ElementaryLoading(viewState.isLoading)
        // The dialog stays up while throwable is non-null; the positive button and dismissal both
        // call the same callback.
        viewState.throwable?.let {
            ElementaryErrorDialog(
                throwable = it,
                onPositiveButtonClick = onClearThrowable,
                onDismissClick = onClearThrowable
            )
        }
    }
}

/**
 * Material3 button with app colors, 4dp elevation, token padding and a minimum width of 240dp that
 * grows with longer text.
 */
@Composable
fun ElementaryElevatedButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colorPalette = ElementaryColorPalette
    // When disabled, the text takes the primary color over the disabled background, so the label
    // stays readable instead of using the default faded content color.
    val buttonColors = ButtonDefaults.buttonColors(
        // 背景色
        containerColor = colorPalette.primary,
        // 無効時の背景色
        disabledContainerColor = colorPalette.disabled,
        // 文字色
        contentColor = colorPalette.onPrimary,
        // 無効時の文字色
        disabledContentColor = colorPalette.primary
    )
    val spacingTokens = SpacingTokens
    Button(
        onClick = onClick,
        modifier = modifier
            .widthIn(min = 240.dp),
        enabled = enabled,
        colors = buttonColors,
        elevation = ButtonDefaults.elevatedButtonElevation(4.dp),
        contentPadding = PaddingValues(
            horizontal = spacingTokens.space40,
            vertical = spacingTokens.space20
        ),
        content = {
            Text(
                text = text,
                style = ElementaryTextStyles.button
            )
        }
    )
}
