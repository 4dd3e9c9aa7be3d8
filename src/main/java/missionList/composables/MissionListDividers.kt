package missionList.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Dividers
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/** Spacing and dividers between the mission list's groups (written from MissionListMission, which calls them). */
@Composable
internal fun SpacedBy(space: Dp) {
    // Sets height only, so it adds vertical space in a Column and no width.
    Spacer(Modifier.height(space))
}

/** A divider with the list's spacing above and below it, before the completed missions. */
@Composable
internal fun SpacedDivided() {
    // The padding sits on the Column around the line, so the line gets SIZE_16 of space above and
    // below it.
    Column(Modifier.padding(vertical = Spacing.SIZE_16.size)) {
        Dividers.Horizontal.Line()
    }
}

/** The heading of a group of missions. */
@Composable
internal fun TitledDivider(title: String) {
    // A heading only, with no line; it is padded SIZE_16 at the sides and SIZE_8 above and below.
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_8.size),
        style = TypographyTokens.body().copy(color = ChipColors.textColor()),
    )
}
