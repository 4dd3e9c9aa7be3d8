/*
 * Shows a preparation screen whose content depends on the app's distribution platform.
 * GalsaLinScreen picks the Google or Amazon layout and passes the caller's click handlers straight
 * through. Both layouts show the same title and secondary button inside a scrollable padded
 * column. The Google layout adds a row of two labelled app icons and a plain-text description. The
 * Amazon layout has no icons and renders its description from HTML. No state is kept apart from
 * each column's remembered scroll position.
 */
package galsalin

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import app.elbetia.JuniorHighScaffold
import app.ui.brand.painterResource as iconPainter
import app.ui.button.MainButton
import app.ui.button.PrimaryTextButton
import images.AppDrawables
import jp.ellanix.tara.core.schema.DistributionPlatform
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import resources.PreparationStrings

/**
 * Draws a label above a fixed 96dp image, 16 apart and centred on each other. The image has a null
 * content description, so Compose treats it as decorative and only the label text describes it.
 */
@Composable
private fun AppIconWithLabel(
    label: String,
    painter: Painter,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_16.size),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = label,
            style = ContentColorTokens.body.copy(
                color = ChipColors.textLabel,
            ),
        )
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(96.dp),
        )
    }
}

@Composable
private fun AppIcons(modifier: Modifier = Modifier) {
    // spacedBy with an alignment puts a 48 gap between the icons and centres the pair when the row
    // is wider than they are. The caller gives the row fillMaxWidth, so the pair sits in the
    // middle of the screen.
    Row(
        horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_48.size, Alignment.CenterHorizontally),
        modifier = modifier,
    ) {
        // This icon loads through the aliased brand painterResource, while the second uses
        // Compose's painterResource with a drawable resource.
        AppIconWithLabel(
            label = stringResource(PreparationStrings.juniorHighAppLabel),
            painter = iconPainter(JuniorHighIcon.tara_elementary_juniorhigh_app),
        )
        AppIconWithLabel(
            label = stringResource(PreparationStrings.otherAppLabel),
            painter = painterResource(AppDrawables.otherAppIcon),
        )
    }
}

@Composable
private fun GalsaLinAmazonScreen(onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    // innerPadding comes before the fixed 24/48 padding here, but after it in the Google layout.
    // Padding modifiers add up, so the total inset is the same in both. verticalScroll comes after
    // the padding and fillMaxSize, so the padding stays fixed and only the content scrolls when it
    // is taller than the space left.
    JuniorHighScaffold() { innerPadding ->
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = Spacing.SIZE_24.size, vertical = Spacing.SIZE_48.size)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            Text(
                text = stringResource(PreparationStrings.title),
                style = TypographyTokens.heading.copy(
                    color = ChipColors.textDefault,
                ),
            )
            // The description resource contains HTML markup.
            Text(
                text = AnnotatedString.fromHtml(stringResource(PreparationStrings.amazonDescription)),
                modifier = Modifier.padding(top = Spacing.SIZE_24.size),
                style = ContentColorTokens.body.copy(
                    color = ChipColors.textDefault,
                ),
            )
            // onPrimaryClick is onAmazonPrimaryClick from GalsaLinScreen, so this button never
            // calls the Google handler.
            MainButton.Primary.Medium(
                modifier = Modifier
                    .padding(top = Spacing.SIZE_32.size)
                    .fillMaxWidth(),
                label = stringResource(PreparationStrings.amazonPrimaryButton),
                onClick = onPrimaryClick,
            )
            // The secondary button uses the same string and handler in both layouts. Only the
            // primary action differs by platform.
            PrimaryTextButton.CenterTextButtons.large(
                modifier = Modifier
                    .padding(top = Spacing.SIZE_8.size)
                    .fillMaxWidth(),
                text = stringResource(PreparationStrings.secondaryButton),
                onClick = onSecondaryClick,
            )
        }
    }
}

@Composable
private fun GalsaLinGoogleScreen(onPrimaryClick: () -> Unit, onSecondaryClick: () -> Unit) {
    JuniorHighScaffold { innerPadding ->
        Column(
            verticalArrangement = Arrangement.Top,
            modifier = Modifier
                .padding(horizontal = Spacing.SIZE_24.size, vertical = Spacing.SIZE_48.size)
                .padding(innerPadding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            Text(
                text = stringResource(PreparationStrings.title),
                style = TypographyTokens.heading.copy(
                    color = ChipColors.textDefault,
                ),
            )
            // The icon row appears only in this layout, 32 below the title.
            AppIcons(
                Modifier
                    .padding(top = Spacing.SIZE_32.size)
                    .fillMaxWidth(),
            )
            // This description is passed as a plain string, without the fromHtml parsing that the
            // Amazon layout applies.
            Text(
                text = stringResource(PreparationStrings.googleDescription),
                modifier = Modifier.padding(top = Spacing.SIZE_48.size),
                style = ContentColorTokens.body.copy(
                    color = ChipColors.textDefault,
                ),
            )
            MainButton.Primary.Medium(
                modifier = Modifier
                    .padding(top = Spacing.SIZE_24.size)
                    .fillMaxWidth(),
                label = stringResource(PreparationStrings.googlePrimaryButton),
                onClick = onPrimaryClick,
            )
            PrimaryTextButton.CenterTextButtons.large(
                modifier = Modifier
                    .padding(top = Spacing.SIZE_8.size)
                    .fillMaxWidth(),
                text = stringResource(PreparationStrings.secondaryButton),
                onClick = onSecondaryClick,
            )
        }
    }
}

/**
 * Public entry point. Every handler defaults to an empty lambda, so a caller can leave out the
 * ones it does not need. With AMAZON, for example, onGooglePrimaryClick is never used.
 */
@Composable
fun GalsaLinScreen(
    distributionPlatform: DistributionPlatform,
    onGooglePrimaryClick: () -> Unit = {},
    onAmazonPrimaryClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
) {
    // A platform value maps to exactly one layout. GOOGLE gets the icon layout with
    // onGooglePrimaryClick, and AMAZON gets the HTML-description layout with onAmazonPrimaryClick.
    // onSecondaryClick goes to both.
    when (distributionPlatform) {
        DistributionPlatform.GOOGLE -> GalsaLinGoogleScreen(onGooglePrimaryClick, onSecondaryClick)
        DistributionPlatform.AMAZON -> GalsaLinAmazonScreen(onAmazonPrimaryClick, onSecondaryClick)
        // Nothing is shown for other platforms.
        else -> {}
    }
}
