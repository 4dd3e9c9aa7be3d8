/*
 * Builds a scrollable explainer screen that stacks an illustration header and four titled sections
 * in a fixed order, with a back button drawn over the list. Each section repeats the same layout:
 * a heading, a centred picture, then body text that ends in a bold phrase, on a background that
 * alternates between the secondary and primary surface colours. The screen keeps no state of its
 * own; it only forwards the two callbacks it receives. onBackClick goes to the overlay icon, and
 * onCloseClick goes to the button in the final section.
 */
package feature.missionDescription.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.button.MainButton
import app.ui.brand.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import resources.R
import app.elbetia.JuniorHighScaffold

/**
 * Renders the whole screen. The item order in the LazyColumn is the reading order, and it keeps
 * the background colours alternating from secondary to primary. Note that onCloseClick is not
 * wired to any close icon here; it only reaches the button at the bottom of LetsStart.
 */
@Composable
fun MissionDescriptionScreen(
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    JuniorHighScaffold {
        // Each section is a separate item, so it is composed only when it scrolls into view.
        LazyColumn {
            item { Intro() }
            item { Period() }
            item { SubjectFiltering() }
            item { AimAllComplete() }
            item { LetsStart(onClick = onCloseClick) }
        }
        // Back button drawn on top of the list
        IconButton(
            onClick = onBackClick,
            modifier = Modifier
                .statusBarsPadding()
                .padding(start = Spacing.SIZE_8.size),
        ) {
            // contentDescription is null, so screen readers get no label from this icon itself.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null
            )
        }
    }
}

/**
 * Puts the header illustration on a black Surface, so any area the image does not cover shows as
 * black.
 */
@Composable
private fun Intro() =
    Surface(
        color = ColorPalette.black(),
    ) {
        Image(
            painter = painterResource(id = R.drawable.mission_description_illustration),
            contentDescription = null
        )
    }

/**
 * Places background before padding, so the secondary colour also fills the 72dp bottom gap and the
 * 16dp side insets; reversing the two modifiers would leave those bands unpainted.
 */
@Composable
private fun Period() {
    Column(
        modifier = Modifier
            .background(SurfaceColors.secondary())
            .padding(bottom = 72.dp)
            .padding(horizontal = Spacing.SIZE_16.size),
    ) {
        // Takes the heading typography and overrides only its colour with the chip text colour.
        Text(
            text = stringResource(id = R.string.mission_description_period_title),
            modifier = Modifier.padding(top = Spacing.SIZE_48.size),
            style = TypographyTokens.heading()
                .copy(color = ChipColors.text())
        )
        Image(
            painter = painterResource(id = R.drawable.mission_description_period),
            contentDescription = null,
            modifier = Modifier
                .padding(top = Spacing.SIZE_32.size)
                .align(Alignment.CenterHorizontally)
        )
        // The explicit lineHeight of 30.sp takes precedence over any line height in the body
        // style.
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = R.string.mission_description_period_description))
                // The bold run is appended straight after the plain text with no separator, so any
                // space between them has to come from the string resources.
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(id = R.string.mission_description_period_description_bold))
                }
            },
            modifier = Modifier.padding(top = Spacing.SIZE_32.size),
            lineHeight = 30.sp,
            style = ContentColorTokens.body()
                .copy(color = ChipColors.text())
        )
    }
}

/**
 * Same structure as Period, but on the primary surface so it contrasts with the sections above and
 * below.
 */
@Composable
private fun SubjectFiltering() {
    Column(
        modifier = Modifier
            .background(SurfaceColors.primary())
            .padding(bottom = 72.dp)
            .padding(horizontal = Spacing.SIZE_16.size),
    ) {
        Text(
            text = stringResource(id = R.string.mission_description_subject_filtering_title),
            modifier = Modifier.padding(top = Spacing.SIZE_48.size),
            style = TypographyTokens.heading()
                .copy(color = ChipColors.text())
        )
        // The picture comes from JuniorHighIcon through the imported brand painterResource, not
        // from an R.drawable id.
        Image(
            painter = painterResource(JuniorHighIcon.mission_description_subjects),
            contentDescription = null,
            modifier = Modifier
                .padding(top = Spacing.SIZE_32.size)
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = buildAnnotatedString {
                append(stringResource(id = R.string.mission_description_subject_filtering_description))
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(stringResource(id = R.string.mission_description_subject_filtering_description_bold))
                }
            },
            modifier = Modifier.padding(top = Spacing.SIZE_32.size),
            lineHeight = 30.sp,
            style = ContentColorTokens.body()
                .copy(color = ChipColors.text())
        )
    }
}

/**
 * The third section goes back to the secondary surface to keep the alternation, with the same
 * padding and text styling as the others.
 */
@Composable
private fun AimAllComplete() = Column(
    modifier = Modifier
        .background(SurfaceColors.secondary())
        .padding(bottom = 72.dp)
        .padding(horizontal = Spacing.SIZE_16.size)
) {
    Text(
        text = stringResource(id = R.string.mission_description_aim_all_complete_title),
        modifier = Modifier.padding(top = Spacing.SIZE_48.size),
        style = TypographyTokens.heading()
            .copy(color = ChipColors.text())
    )
    Image(
        painter = painterResource(JuniorHighIcon.mission_description_complete),
        contentDescription = null,
        modifier = Modifier
            .padding(top = Spacing.SIZE_32.size)
            .align(Alignment.CenterHorizontally)
    )
    Text(
        text = buildAnnotatedString {
            append(stringResource(id = R.string.mission_description_aim_all_complete_description))
            withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                append(stringResource(id = R.string.mission_description_aim_all_complete_description_bold))
            }
        },
        modifier = Modifier.padding(top = Spacing.SIZE_32.size),
        lineHeight = 30.sp,
        style = ContentColorTokens.body()
            .copy(color = ChipColors.text())
    )
}

/**
 * Unlike the other sections, the horizontal padding sits on the title and the button rather than
 * on the Column, so the image between them is not inset from the screen edges.
 */
@Composable
private fun LetsStart(
    onClick: () -> Unit
) = Column(
    modifier = Modifier
        .background(SurfaceColors.primary())
        .padding(bottom = 72.dp)
) {
    Text(
        text = stringResource(id = R.string.mission_description_lets_start_title),
        modifier = Modifier
            .padding(top = Spacing.SIZE_48.size)
            .padding(horizontal = Spacing.SIZE_16.size),
        style = TypographyTokens.heading()
            .copy(color = ChipColors.text())
    )
    // ContentScale.Crop scales the image to fill its bounds while keeping its aspect ratio, and
    // any overflow is clipped.
    Image(
        painter = painterResource(id = R.drawable.mission_description_start),
        contentDescription = null,
        modifier = Modifier.padding(top = Spacing.SIZE_32.size),
        contentScale = ContentScale.Crop
    )
    // fillMaxWidth comes before the horizontal padding, so the button spans the full width minus
    // 16dp on each side. Tapping it calls the screen's onCloseClick.
    MainButton.Secondary.Large(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.SIZE_48.size)
            .padding(horizontal = Spacing.SIZE_16.size),
        label = stringResource(id = R.string.mission_description_lets_start_button),
        onClick = onClick
    )
}
