package jp.ellanix.tara.elementary.feature.onboardingParentGuide.entry

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.elementary.ui.drawKikumaru
import app.elementary.widgets.MainButton
import app.resources.R
import jp.ellanix.tara.elementary.common.designSystem.atoms.MainButton
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.ui.CharacterVariant
import jp.ellanix.tara.elementary.common.ui.KikumaruPattern

/**
 * The two forms of the guide for the parent (written from its callers, OnboardingParentGuideEntryScreen
 * and its view model): with the opening movie, its one button plays the movie; when the movie is
 * skipped (feature flag), its one button starts onboarding. [Draw] lays the form out in the
 * screen's column and hands the button's click to the caller.
 */
enum class OnboardingParentGuideEntryPattern(private val buttonLabel: Int) {
    /**
     * The two entries differ only in the button label; the character, title and layout are the
     * same.
     */
    OnboardingMovie(R.string.onboarding_parent_guide_play_movie),
    SkipOnboardingMovie(R.string.onboarding_start),
    ;

    @Composable
    fun Draw(scope: ColumnScope, onClick: () -> Unit) = with(scope) {
        // A fixed 160 dp height, below a 40 dp top padding, keeps the character's size the same on
        // every screen.
        drawKikumaru(
            pattern = KikumaruPattern.PATTERN_1_4,
            variant = CharacterVariant.UpperBody,
            modifier = Modifier.padding(top = SpacingTokens.space40).height(160.dp),
        )
        Text(
            text = stringResource(R.string.onboarding_parent_guide_title),
            modifier = Modifier.padding(SpacingTokens.space24),
            style = ElementaryBoldTextStyle.boldSize24.copy(
                color = ElementaryColorPalette.textHeading,
                textAlign = TextAlign.Center,
            ),
        )
        // The click is passed through unchanged. Whether it plays the movie or starts onboarding
        // is decided by the caller.
        MainButton(
            text = stringResource(buttonLabel),
            onClick = onClick,
            size = MainButton.Size.Large,
            style = MainButton.Style.Filled,
        )
    }
}
