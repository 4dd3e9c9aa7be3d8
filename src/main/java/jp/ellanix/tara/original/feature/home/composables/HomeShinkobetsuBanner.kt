package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.VerticalDivider
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.MainButton
import datetime.DateTime
import app.resources.R
import app.apollo.adapters.ShinkobetsuBannerFragment
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors

/**
 * Entry point for the banner: chooses a stacked or side-by-side card from the window width class.
 */
object HomeShinkobetsuBanner {
    @Composable
    fun Content(
        widthSize: WindowWidthSizeClass,
        fragment: ShinkobetsuBannerFragment,
        onEnterRoomClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Windows narrower than Medium get the stacked phone layout.
        if (widthSize < WindowWidthSizeClass.Medium) {
            // A missing schedule passes null through; Phone and Tablet both hand that null on to
            // showNextTutoringSchedule rather than hiding the banner.
            Phone(
                dateTime = fragment.schedule?.dateTime,
                onEnterRoomClick = onEnterRoomClick,
                modifier = modifier
            )
        } else {
            Tablet(
                dateTime = fragment.schedule?.dateTime,
                widthSize = widthSize,
                onEnterRoomClick = onEnterRoomClick,
                modifier = modifier
            )
        }

    }

    @Composable
    private fun Phone(
        dateTime: DateTime?,
        onEnterRoomClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Shape, colours and border match the tablet card so both layouts look the same apart from
        // arrangement.
        Card(
            modifier = modifier
                .fillMaxWidth(),
            shape = Radius.SIZE_6.radius,
            colors = CardDefaults.cardColors(containerColor = InfoColors.card),
            border = BorderStroke(Border.size1, TextColors.primary),
        ) {
            Column(
                modifier = Modifier.padding(Spacing.SIZE_16.size),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The phone layout stacks vertically, so the enter-room caption is shown here; the
                // tablet row leaves it out.
                showNextTutoringSchedule(
                    dateTime = dateTime,
                    showEnterRoomCaption = true,
                    modifier = Modifier.padding(top = Spacing.SIZE_8.size)
                )
                showShinkobetsuEnterRoomNote(
                    modifier = Modifier.padding(top = Spacing.SIZE_8.size)
                )
                // The full-width medium button spans the card at the bottom of the stack.
                MainButton.Primary.medium(
                    modifier = Modifier
                        .padding(top = Spacing.SIZE_16.size)
                        .fillMaxWidth(),
                    text = stringResource(R.string.enter_room),
                    onClick = onEnterRoomClick
                )
            }
        }
    }

    @Composable
    private fun Tablet(
        dateTime: DateTime?,
        widthSize: WindowWidthSizeClass,
        onEnterRoomClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // height(IntrinsicSize.Min) gives the card a bounded height equal to its tallest child, so
        // the divider's fillMaxHeight spans the row instead of expanding without limit.
        Card(
            modifier = modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            shape = Radius.SIZE_6.radius,
            colors = CardDefaults.cardColors(containerColor = InfoColors.card),
            border = BorderStroke(Border.size1, TextColors.primary),
        ) {
            Row(
                modifier = Modifier.padding(Spacing.SIZE_16.size),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_24.size),
            ) {
                showNextTutoringSchedule(
                    dateTime = dateTime,
                    showEnterRoomCaption = false,
                )
                // The 1dp divider separates the schedule from the note and uses the same colour as
                // the card border.
                VerticalDivider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp),
                    color = TextColors.primary
                )
                // Only the note takes a weight, so it absorbs the width left after the schedule,
                // divider and button are measured; the other children keep their natural widths.
                showShinkobetsuEnterRoomNote(modifier = Modifier.weight(1f))
                MainButton.Primary.small(
                    modifier = if (widthSize >= WindowWidthSizeClass.Expanded) {
                        Modifier.widthIn(min = 200.dp)
                    } else {
                        Modifier
                    },
                    text = stringResource(R.string.enter_room),
                    onClick = onEnterRoomClick
                )
            }
        }
    }
}
