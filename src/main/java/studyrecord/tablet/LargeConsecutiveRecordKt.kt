/*
 * Shows a card with a study-streak count: a header row with a flame icon and label, then the
 * streak number next to its unit label. LargeConsecutiveRecord puts a padded column inside
 * StudyRecordCard and passes its count to StudyStreaks, while Header takes no input.
 */
package studyrecord.tablet

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import app.ui.brand.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.NumbersTypography
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import ui.studyrecord.StudyRecordCard

/**
 * 大きい連続学習記録表示をするためのインスタンスを生成する。
 * @param count 連続学習記録
 */
@Composable
fun LargeConsecutiveRecord(count: Int, modifier: Modifier = Modifier) {
    // The caller's modifier styles the card itself, while the inner column builds a fresh
    // Modifier, so its full width and 16-size horizontal padding apply only inside the card.
    StudyRecordCard(
        modifier = modifier,
        content = { 
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Spacing.SIZE_16.size),
                verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size, Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start,
            ) {
                // Header sits above StudyStreaks; spacedBy puts an 8-size gap between them and
                // centers the pair vertically when the card is taller than its content.
                Header()
                StudyStreaks(
                    count = count,
                )
            }
        }
    )
}

@Composable
private fun Header() {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // With a null contentDescription, accessibility services skip the icon, and the header
        // text next to it carries the meaning.
        Image(
            painter = painterResource(JuniorHighIcon.flame),
            contentDescription = null,
            modifier = Modifier
                .size(Iconography.Sizing.SIZE_16.size)
        )
        // The start padding keeps the label a 4-size gap away from the 16-size icon.
        Text(
            text = stringResource(ResourceIds.student_home_present_study_record_study_streaks_header),
            style = TypographyTokens.headerStyle()
                .copy(color = ChipColors.headerText()),
            modifier = Modifier
                .padding(start = Spacing.SIZE_4.size)
        )
    }
}

/**
 * The count is shown as given, with no formatting or range check, so 12 displays as "12" and a
 * negative value keeps its minus sign.
 */
@Composable
private fun StudyStreaks(
    count: Int,
    modifier: Modifier = Modifier
) {
    // Both children use alignByBaseline, which overrides the row's Top alignment for them.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The count and its unit label share a baseline
        Text(
            text = "$count",
            style = NumbersTypography.size40()
                .copy(color = ChipColors.streakText()),
            modifier = Modifier.alignByBaseline()
        )
        // This label uses the smaller unit style but the same streak color as the size-40 number.
        Text(
            text = stringResource(ResourceIds.student_global_streak_unit),
            style = TypographyTokens.unitStyle()
                .copy(color = ChipColors.streakText()),
            modifier = Modifier.alignByBaseline()
        )
    }
}
