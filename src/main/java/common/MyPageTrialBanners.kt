/*
 * Shows my page's banner for a trial member in two variants that differ only in the ScreenKindEnum
 * they pass on. Each public function fixes that kind and delegates to the private card. The card's
 * button hands the kind back through navigateToUpsell. The card holds no state, so the caller
 * decides where the upsell leads for each product.
 */
package common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.R
import app.ui.button.MainButton
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * My page's banner for a trial member (written from MyPageProfileScreen, its caller): invites the
 * learner to subscribe and opens the upsell for the learner's product.
 */
@Composable
fun MyPageTrialForNewElementaryLearnerBanner(
    navigateToUpsell: (ScreenKindEnum) -> Unit,
    modifier: Modifier = Modifier,
) = MyPageTrialBanner(ScreenKindEnum.elementary, navigateToUpsell, modifier)

/**
 * Junior-high variant: the button reports ScreenKindEnum.junior_high, and the title, colours and
 * layout match the elementary banner.
 */
@Composable
fun MyPageTrialForNewJuniorLearnerBanner(
    navigateToUpsell: (ScreenKindEnum) -> Unit,
    modifier: Modifier = Modifier,
) = MyPageTrialBanner(ScreenKindEnum.junior_high, navigateToUpsell, modifier)

/**
 * Shared body of both variants; screenKind is read only inside the button's click lambda, so
 * nothing drawn depends on it.
 */
@Composable
private fun MyPageTrialBanner(
    screenKind: ScreenKindEnum,
    navigateToUpsell: (ScreenKindEnum) -> Unit,
    modifier: Modifier,
) {
    // fillMaxWidth is appended after the caller's modifier, so the card fills whatever width is
    // left once the caller's own constraints apply.
    Card(
        modifier = modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = InfoColors.background),
    ) {
        // Spacing.SIZE_16 pads all four sides around the title and the button.
        Column(modifier = Modifier.padding(Spacing.SIZE_16.size)) {
            // copy keeps the heading style's size and weight and swaps only the colour.
            Text(
                text = stringResource(R.string.myPageTrialBannerTitle),
                style = TypographyTokens.heading().copy(color = ChipColors.content),
            )
            // The SIZE_8 top padding separates the button from the title, and a tap always reports
            // the kind this variant fixed.
            MainButton.Primary.Large(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.SIZE_8.size),
                label = stringResource(R.string.myPageTrialBannerButton),
                onClick = { navigateToUpsell(screenKind) },
            )
        }
    }
}
