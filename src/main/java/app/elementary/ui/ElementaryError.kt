package app.elementary.ui

import analytics.AnalyticsEvent
import analytics.ScreenInfo
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.elementary.widgets.MainButton
import app.network.NetworkError
import app.resources.R
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.elementary.common.designSystem.atoms.MainButton
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.ui.CharacterVariant
import jp.ellanix.tara.elementary.common.ui.ElementaryErrorVariant
import jp.ellanix.tara.elementary.common.ui.KikumaruPattern

/**
 * Written from its callers (settings, mission settings, topic list, family drawing, badges, home,
 * the split-view error screen): an error shown in place of a screen's content, over it. The child
 * form shows Kikumaru above the text; the parent form shows the text alone. With no primary action
 * there is no button, so the error cannot be left from here.
 */
@Composable
fun ElementaryError(
    title: String,
    body: String,
    onClickPrimary: (() -> Unit)?,
    variant: ElementaryErrorVariant,
    modifier: Modifier = Modifier,
    primaryLabel: String = stringResource(R.string.retry_button),
) {
    // The box fills the whole space and paints the palette background, so the content it stands in
    // for does not show through.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(ElementaryColorPalette.background),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.space16),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the child variant gets the character. Any other variant shows the title and
            // body alone.
            if (variant == ElementaryErrorVariant.ForChild) {
                drawKikumaru(
                    pattern = KikumaruPattern.PATTERN_1_4,
                    variant = CharacterVariant.Face,
                    modifier = Modifier.height(120.dp),
                )
            }
            Text(
                text = title,
                style = ElementaryBoldTextStyle.boldSize20.copy(
                    color = ElementaryColorPalette.textHeading,
                    textAlign = TextAlign.Center,
                ),
            )
            Text(
                text = body,
                style = ElementaryRegularTextStyle.regularSize16.copy(
                    color = ElementaryColorPalette.textPrimary,
                    textAlign = TextAlign.Center,
                ),
            )
            // A null action shows no button at all, and primaryLabel is then never shown.
            if (onClickPrimary != null) {
                MainButton(
                    text = primaryLabel,
                    onClick = onClickPrimary,
                    size = MainButton.Size.Medium,
                    style = MainButton.Style.Filled,
                )
            }
        }
    }
}

/**
 * The error for a throwable: a network error gets the network wording, anything else the general
 * one; the retry button is logged as a "retry" button event of [screenInfo]'s screen.
 */
@Composable
fun ElementaryError(
    throwable: Throwable,
    variant: ElementaryErrorVariant,
    onRetryClick: () -> Unit,
    modifier: Modifier = Modifier,
    screenInfo: ScreenInfo? = null,
) {
    // The screen's own info when given, else whatever the screen around it provides.
    CompositionLocalProvider(screenInfoLocal provides (screenInfo ?: screenInfoLocal.current)) {
        // It is built inside the provider, so the logged retry click runs where screenInfoLocal
        // holds the info chosen above.
        val onRetry = clickHandler(AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "retry"), onClick = onRetryClick)
        // This is an instance check, so subclasses of NetworkError get the network wording too.
        // Every other throwable gets the general title and message.
        ElementaryError(
            title = stringResource(if (throwable is NetworkError) R.string.network_error_title else R.string.error_dialog_title),
            body = stringResource(if (throwable is NetworkError) R.string.network_error_message else R.string.generic_error_message),
            onClickPrimary = onRetry,
            variant = variant,
            modifier = modifier,
        )
    }
}
