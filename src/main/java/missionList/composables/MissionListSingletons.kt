/*
 * Holds reusable composable lambdas for the mission list's lazy layout: dividers, a section
 * heading, and a preview of a single mission. Because they are vals on an object, each lambda is
 * created once and shared by every caller.
 */
package missionList.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import app.resources.ResourceIds
import java.util.Calendar
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

internal object MissionListSingletons {
    /**
     * Divider with 16 spacing both above and below, so neighbouring items sit evenly apart.
     */
    val spacedItem: @Composable LazyItemScope.() -> Unit = {
        Border.Solid.size1(
            modifier = Modifier.padding(vertical = Spacing.SIZE_16.size),
            color = TextColors.divider,
        )
    }

    /**
     * Section heading showing the mission list title string. It uses title typography tinted with
     * the chip text colour, with 24 spacing above and 16 below.
     */
    val titledDivider: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(id = ResourceIds.missionListTitle),
            style = TypographyTokens.title.copy(
                color = ChipColors.text,
            ),
            modifier = Modifier.padding(
                top = Spacing.SIZE_24.size,
                bottom = Spacing.SIZE_16.size,
            ),
        )
    }

    /**
     * Divider padded only on top, so whatever follows sits directly under the line.
     */
    val dividedItem: @Composable LazyItemScope.() -> Unit = {
        Border.Solid.size1(
            modifier = Modifier.padding(
                top = Spacing.SIZE_24.size,
            ),
            color = TextColors.divider,
        )
    }

    /**
     * Preview that feeds sample state to MissionListMission with no-op callbacks. checkNotNull
     * throws IllegalStateException if the sample state has no missions.
     */
    val calendarPreview: @Composable () -> Unit = {
        MissionListMission(
            mission = checkNotNull(sampleViewState().missions),
            onTabSelected = {},
            onAchieveClick = {},
            onCancelClick = {},
            onQuizClick = {},
            today = Calendar.getInstance().apply {
                // Replaces the current date with a fixed week date, so the preview's day doesn't
                // depend on when it is rendered.
                this.setWeekDate(0, Calendar.JANUARY, 2)
            },
        )
    }
}
