package app.dalrerio

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.R
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

// The notes that end the elementary study report's list after either tab, written from their
// callers in ElementaryDrataViaScreen (no definition stands in the source): a rule with the notes'
// heading, their text and their closing line (the texts the decompiled ComposableSingletons of
// this package hold), then a 24 spacer.

@Composable
internal fun CourseDiagnosisCard() {
    // A solid rule of size 1 across the width, inset 16 on each side and 24 from above, comes
    // before the heading.
    Border.Solid.Size1(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_24.size, end = Spacing.SIZE_16.size),
        color = TextColors.Primary(),
    )
    // The heading sits 24 below the rule; the body and the footer each follow 8 below the text
    // before them.
    NoteText(R.string.drataViaNoteHeader, top = Spacing.SIZE_24.size)
}

@Composable
internal fun NoticeCard() = NoteText(R.string.drataViaNoteBody, top = Spacing.SIZE_8.size)

@Composable
internal fun Support() = NoteText(R.string.drataViaNoteFooter, top = Spacing.SIZE_8.size)

/**
 * A fixed gap of 24 that closes the list after the notes.
 */
@Composable
internal fun Space24() = Spacer(modifier = Modifier.height(Spacing.SIZE_24.size))

/**
 * All notes share this style and the 16 side insets; only the top gap differs between calls.
 */
@Composable
private fun NoteText(textId: Int, top: androidx.compose.ui.unit.Dp) {
    Text(
        text = stringResource(textId),
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Spacing.SIZE_16.size, top = top, end = Spacing.SIZE_16.size),
        style = TypographyTokens.LabelLarge().copy(color = ContentColorTokens.Primary()),
    )
}
