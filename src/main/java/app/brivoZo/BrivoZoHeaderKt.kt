/*
 * Draws the course header as a left-aligned column of three text lines. The first line joins the
 * fragment's course name and subtitle with a space. The second and third lines are fixed string
 * resources.
 */
package app.brivoZo

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.apollo.adapters.AdjustHeaderFragment
import app.resources.R
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

@Composable
internal fun BrivoZoHeader(fragment: AdjustHeaderFragment) {
    // Top arrangement with Start alignment stacks the lines from the top and keeps them
    // left-aligned, with no centering.
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Both fields are read through safe calls, so a missing course does not throw. The 16-unit
        // top padding sets this title apart from the content above it.
        Text(
            text = "${fragment.course?.name} ${fragment.course?.subtitle}",
            modifier = Modifier.padding(top = Spacing.SIZE_16.size),
            style = TypographyTokens.title().copy(color = ChipColors.primary())
        )
        // The smaller 8-unit padding keeps the subtitle close under the title. Its secondary color
        // ranks it below the two primary-colored lines.
        Text(
            text = stringResource(R.string.mission_adjust_header_subtitle),
            modifier = Modifier.padding(top = Spacing.SIZE_8.size),
            style = TypographyTokens.body().copy(color = ChipColors.secondary())
        )
        // This note returns to the primary color, with 16 units of padding above it.
        Text(
            text = stringResource(R.string.mission_adjust_header_note),
            modifier = Modifier.padding(top = Spacing.SIZE_16.size),
            style = ContentColorTokens.caption().copy(color = ChipColors.primary())
        )
    }
}
