/*
 * The building blocks share one layout rule: full width, 16 horizontal and 8 vertical spacing, the
 * primary chip color for main text and the secondary one for supporting text. A row becomes
 * clickable only when a callback is given, and OneLineWithValue reuses OneLine by passing its
 * value through the trailing slot.
 */
package mypage.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.BodyTypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Dividers
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/**
 * The rows my page's profile and settings tabs are built from (written from their callers): a
 * section headline with an optional action, one-line rows with trailing content, two-line
 * title/value rows, and the divider between sections.
 */
object MyPageCommonComposables {
    /**
     * The action button appears only when actionText is non-null, and its default handler does
     * nothing, so text passed without a handler gives a button that does nothing when tapped.
     */
    @Composable
    fun Headline(
        headline: String,
        actionText: String? = null,
        onActionTextClicked: () -> Unit = {},
    ) {
        // SpaceBetween pushes the action to the far end; with no action the headline sits alone at
        // the start.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_8.size),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = headline, style = TypographyTokens.heading().copy(color = ChipColors.primary()))
            if (actionText != null) {
                TextButton(onClick = onActionTextClicked) {
                    Text(text = actionText, style = TypographyTokens.label().copy(color = AccentColors.primary()))
                }
            }
        }
    }

    /**
     * Adds no spacing of its own; callers place it between sections.
     */
    @Composable
    fun Divider() = Dividers.Horizontal.Line()

    object DataTable {
        @Composable
        fun OneLine(
            text: String,
            labelForTesting: String? = null,
            onClick: (() -> Unit)? = null,
            trailingContent: @Composable () -> Unit = {},
        ) {
            // The let leaves the modifier chain unchanged when onClick is null, so such rows get
            // no click handling; clickable comes before padding, so the padding area is tappable
            // too.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .let { if (onClick != null) it.clickable(onClick = onClick) else it }
                    .padding(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_8.size),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A test tag is attached only when labelForTesting is given.
                Text(
                    text = text,
                    modifier = if (labelForTesting != null) Modifier.testTag(labelForTesting) else Modifier,
                    style = BodyTypographyTokens.body().copy(color = ChipColors.primary()),
                )
                // The trailing slot defaults to nothing, leaving the text alone in the row.
                trailingContent()
            }
        }

        // Example: OneLineWithValue("Grade", "3") gives a row that cannot be clicked, with "Grade"
        // at the start and "3" at the end in the secondary color.
        @Composable
        fun OneLineWithValue(text: String, value: String) = OneLine(text = text) {
            Text(text = value, style = BodyTypographyTokens.body().copy(color = ChipColors.secondary()))
        }

        // With the default Int.MAX_VALUE the value wraps freely; a smaller maxLines cuts it with
        // an ellipsis, so maxLines = 1 shows one line ending in "…".
        @Composable
        fun TwoLine(
            title: String,
            value: String,
            maxLines: Int = Int.MAX_VALUE,
            onClick: (() -> Unit)? = null,
        ) {
            // Clickability follows the same rule as OneLine: added only for a non-null onClick,
            // and before padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .let { if (onClick != null) it.clickable(onClick = onClick) else it }
                    .padding(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_8.size),
            ) {
                Text(text = title, style = BodyTypographyTokens.bodySmall().copy(color = ChipColors.secondary()))
                Text(
                    text = value,
                    maxLines = maxLines,
                    overflow = TextOverflow.Ellipsis,
                    style = BodyTypographyTokens.body().copy(color = ChipColors.primary()),
                )
            }
        }
    }
}
