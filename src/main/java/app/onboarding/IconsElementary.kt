package app.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.painterResource
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import resources.DialogStrings

/**
 * Written from its one caller (OnboardingPrileRioGuide): the fixed composable pieces of the
 * study-alarm onboarding guide, kept as single values so each composition passes the same lambda.
 * nextIcon is the forward arrow after the "next" label; guideContent is the guide body: the
 * study-alarm heading and description, centred inside the scaffold's padding.
 */
object IconsElementary {
    /**
     * contentDescription is null because the arrow follows the "next" label and adds nothing for
     * screen readers.
     */
    val nextIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(ElementaryIcon.forward), contentDescription = null)
    }

    /**
     * Padding comes before fillMaxSize, so the column fills only the area inside the scaffold's
     * padding. spacedBy with CenterVertically keeps the texts space24 apart and centres the pair
     * vertically.
     */
    val guideContent: @Composable (PaddingValues) -> Unit = { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.space24, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // TextAlign.Center is still needed: horizontalAlignment places each Text, not the
            // lines wrapped inside it.
            Text(
                text = stringResource(DialogStrings.prileRioHeading),
                style = ElementaryBoldTextStyle.largeTextStyle.copy(
                    color = ElementaryColorPalette.textHeading,
                    textAlign = TextAlign.Center,
                ),
            )
            Text(
                text = stringResource(DialogStrings.prileRioDescription),
                style = ElementaryRegularTextStyle.regularSize16.copy(
                    color = ElementaryColorPalette.textPrimary,
                    textAlign = TextAlign.Center,
                ),
            )
        }
    }
}
