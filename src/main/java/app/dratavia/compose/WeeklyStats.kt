/*
 * Renders a column of three bordered stat cards built from one progress object. Two cards show a
 * completed value next to a total, and the third shows a single count. WeeklyStats reads the
 * values from the fragment and passes each one into StatsCard as a content slot. StatsCard owns
 * only the icon-and-title header and the card frame, while the body changes from card to card.
 * MissionStats lays its two numbers out as equal-width tiles side by side. No state is kept, so
 * every time WeeklyStats recomposes, the fragment's methods are called again.
 */
package app.dratavia.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import app.elementary.report.MissionProgress as WeeklyStatsFragment
import app.ui.brand.painterResource as iconPainter
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.NumbersTypography
import jp.ellanix.tara.original.common.designSystem.token.Border

/**
 * The caller's modifier goes only on the outer Column, and each card uses its own fixed modifiers.
 * spacedBy puts SIZE_8 between cards but adds none before the first card or after the last.
 */
@Composable
fun WeeklyStats(modifier: Modifier = Modifier, fragment: WeeklyStatsFragment) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
        horizontalAlignment = Alignment.Start,
    ) {
        // The mission and lesson cards share the circle_check icon and the MissionStats body. They
        // differ only in the title and in which pair of fragment values they read.
        StatsCard(
            title = stringResource(id = ResourceIds.weekly_stats_mission_title),
            icon = iconPainter(JuniorHighIcon.circle_check),
        ) {
            MissionStats(completed = fragment.completed(), total = fragment.total())
        }
        StatsCard(
            title = stringResource(id = ResourceIds.weekly_stats_lesson_title),
            icon = iconPainter(JuniorHighIcon.circle_check),
        ) {
            MissionStats(completed = fragment.lessonCompleted(), total = fragment.lessonTotal())
        }
        StatsCard(
            title = stringResource(id = ResourceIds.weekly_stats_count_title),
            icon = iconPainter(JuniorHighIcon.lesson_filled),
        ) {
            // The count card skips MissionStats and shows the value directly through toString(),
            // so a count of 0 is drawn as "0" rather than hidden.
            Text(
                text = fragment.count().toString(),
                modifier = Modifier.padding(top = Spacing.SIZE_8.size),
                style = NumbersTypography.large().copy(color = TextColors.primary),
            )
        }
    }
}

/**
 * Both numbers are printed unchanged, with no bounds check or formatting, so whatever integers the
 * caller passes are drawn as given.
 */
@Composable
private fun MissionStats(completed: Int, total: Int) {
    // Only the top padding is set, which separates the tiles from the StatsCard header above.
    // Start, end and bottom are spelled out as zero.
    Row(
        modifier =
            Modifier.padding(
                start = 0.dp,
                top = Spacing.SIZE_16.size,
                end = 0.dp,
                bottom = 0.dp,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) on both cards splits the width left after the fixed spacer evenly. For
        // example, in a 328dp row with a spacer that resolves to 8dp, each card gets 160dp,
        // whatever the length of its number.
        Card(
            modifier =
                Modifier
                    .weight(1f),
            shape = Radius.SIZE_4.radius,
            colors = CardDefaults.cardColors(containerColor = InfoColors.black),
            border = BorderStroke(Border.size1, BorderColors.primary),
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            all = Spacing.SIZE_16.size,
                        ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = ResourceIds.mission_stats_rate_label),
                    style = TypographyTokens.Label().copy(color = TextColors.secondary),
                )
                // 数値と「%」を別のスタイルで続けて表示する
                Text(
                    text =
                        buildAnnotatedString {
                            // Both spans use the primary text colour and differ only in size
                            // token, so the digits render large and the "%" small on the same
                            // line. For completed = 7, the text reads 7%, with the 7 in the large
                            // style.
                            withStyle(NumbersTypography.large().copy(color = TextColors.primary).toSpanStyle()) {
                                append(completed.toString())
                            }
                            withStyle(NumbersTypography.small().copy(color = TextColors.primary).toSpanStyle()) {
                                append("%")
                            }
                        },
                    modifier =
                        Modifier
                            .padding(
                                top = Spacing.SIZE_8.size,
                            ),
                )
            }
        }

        // Row measures unweighted children before weighted ones, so this gap keeps its full width
        // and never shrinks to make room for the cards.
        Spacer(modifier = Modifier.width(Spacing.SIZE_8.size))

        // This card copies the first card's shape, colours and border so the two tiles match. Only
        // the label differs, and the number is plain text without a span-styled suffix.
        Card(
            modifier =
                Modifier
                    .weight(1f),
            shape = Radius.SIZE_4.radius,
            colors = CardDefaults.cardColors(containerColor = InfoColors.black),
            border = BorderStroke(Border.size1, BorderColors.primary),
        ) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            all = Spacing.SIZE_16.size,
                        ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(id = ResourceIds.mission_stats_total_label),
                    style = TypographyTokens.Label().copy(color = TextColors.secondary),
                )
                Text(
                    text = total.toString(),
                    modifier =
                        Modifier
                            .padding(top = Spacing.SIZE_8.size),
                    style = NumbersTypography.large().copy(color = TextColors.primary),
                )
            }
        }
    }
}

/**
 * The header row is drawn first and content() below it in the same centred Column, so any slot
 * content inherits the SIZE_16 padding and horizontal centring.
 */
@Composable
private fun StatsCard(title: String, icon: Painter, content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = Radius.SIZE_6.radius,
        colors = CardDefaults.cardColors(containerColor = InfoColors.black),
        elevation = CardDefaults.cardElevation(defaultElevation = Shadow.SIZE_1.elevation),
        border = BorderStroke(Border.size1, BorderColors.primary),
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        all = Spacing.SIZE_16.size,
                    ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // contentDescription is null, so accessibility services skip the icon and read
                // only the title text beside it.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier =
                    Modifier
                        .size(Iconography.Sizing.SIZE_16.size),
                    tint = ColorPalette.black(),
                )
                // The start padding separates the title from the icon, while vertical centring in
                // the Row keeps the two aligned.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(start = Spacing.SIZE_8.size),
                    style = TypographyTokens.Title().copy(color = TextColors.secondary),
                )
            }
            // The slot is called last so it always sits beneath the header. It takes no
            // parameters, so each caller captures its own values in the lambda.
            content()
        }
    }
}
