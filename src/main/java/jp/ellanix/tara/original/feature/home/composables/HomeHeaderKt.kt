/*
 * Builds the home screen's top header strip in Compose from one fetched fragment, with no state of
 * its own. HomeHeader lays out a study-streak badge, a coin balance and, optionally, an
 * upcoming-exam card in a single row. Each child reads its own part of the fragment and gets a
 * bound method of HomeToggleCallbacks as its tap handler, so every interaction goes back to the
 * caller. The exam card branches on the exam's preparation state to pick a placeholder, a dated
 * period badge or a day countdown; the countdown is shared through RemainingDays.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.apollo.adapters.HomeHeaderFragment
import app.ui.brand.painterResource
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioPreparationStateEnum
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.NumbersTypography
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.UnitTypography
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import resources.R

/**
 * The header is fixed at 58dp and the row uses SpaceBetween. With showAlnoVio false only two
 * children remain, so the streak badge and the coin pill sit at opposite ends. Taps on the streak
 * badge go to didClickDrataVia and taps on the coin pill go to didClickExamReport, so check this
 * pairing before changing either handler.
 */
@Composable
fun HomeHeader(
    fragment: HomeHeaderFragment,
    showAlnoVio: Boolean,
    homeHeaderActions: HomeToggleCallbacks,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier.height(58.dp),
        color = InfoColors.background()
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = Spacing.SIZE_16.size,
                vertical = Spacing.SIZE_8.size
            ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ConsecutiveRecord(
                fragment.studyStreak,
                homeHeaderActions::didClickDrataVia,
            )
            LandenixCoin(
                fragment.myLandenixCoin,
                homeHeaderActions::didClickExamReport
            )
            // The flag only decides whether the card is composed. myUpcomingAlnoVio can still be
            // null here, and AlnoVio handles that case itself.
            if (showAlnoVio) {
                AlnoVio(fragment.myUpcomingAlnoVio, homeHeaderActions::didChangeToggleState)
            }
        }
    }
}

@Composable
private fun ConsecutiveRecord(
    consecutiveRecord: HomeHeaderFragment.StudyStreak,
    onClick: () -> Unit
) {
    // The badge background, icon and text color all come from this one derived state, so the
    // number and its suffix always share a text color.
    val state = ConsecutiveRecordState.of(consecutiveRecord)
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(8.dp),
        color = state.color
    ) {
        Row(
            modifier = Modifier.padding(
                horizontal = Spacing.SIZE_4.size,
                vertical = Spacing.SIZE_8.size
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier.height(Iconography.Sizing.SIZE_20.size),
                painter = painterResource(state.icon),
                contentDescription = null
            )
            // Both texts use alignByBaseline, so the 20-size number and the 10-size suffix share a
            // baseline. The icon has no baseline and is centered vertically instead.
            Text(
                text = consecutiveRecord.currentDays.toString(),
                modifier = Modifier
                    .alignByBaseline()
                    .padding(start = Spacing.SIZE_4.size),
                style = NumbersTypography.style(20.dp).copy(color = state.textColor),
            )
            Text(
                text = stringResource(R.string.pages_studyStreaks_streakDays_withSuffix),
                modifier = Modifier.alignByBaseline(),
                style = UnitTypography.style(10.dp).copy(color = state.textColor),
            )
        }
    }
}

/**
 * The tap reports whether an exam exists: a null alnoVio calls onClick(false), and any present
 * exam calls onClick(true), whatever its preparation state.
 */
@Composable
private fun AlnoVio(
    alnoVio: HomeHeaderFragment.MyUpcomingAlnoVio?,
    onClick: (Boolean) -> Unit,
) {
    Surface(
        onClick = { onClick(alnoVio != null) },
        shape = RoundedCornerShape(8.dp),
        color = Color.White,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = Spacing.SIZE_4.size),
            horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_4.size),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier.height(Iconography.Sizing.SIZE_20.size),
                painter = painterResource(JuniorHighIcon.regular_exam),
                contentDescription = null
            )

            // A null state covers a missing exam. In every enum branch below, `alnoVio` is
            // smart-cast to non-null, so its fields can be read without safe calls.
            when (alnoVio?.preparationState) {
                // With no exam, the card shows a generic prompt in the surface content color next
                // to the exam icon.
                null -> {
                    Text(
                        text = stringResource(R.string.pages_home_alnoVio_anyExam),
                        style = TypographyTokens.body(12.dp).copy(color = ContentColorTokens.surface()),
                    )
                }

                // During the exam period, the card stacks an accent-colored label badge above the
                // exam's date range.
                AlnoVioPreparationStateEnum.actual_period -> {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_4.size),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Surface(
                            shape = Radius.SIZE_4.radius,
                            color = ContentColorTokens.accent()
                        ) {
                            Text(
                                text = stringResource(R.string.pages_home_alnoVio_actualPeriod),
                                style = TypographyTokens.body(10.dp),
                            )
                        }
                        // Each date is formatted as month, a slash, then day, with no zero
                        // padding, and the two dates are joined by a hyphen. A one-digit month or
                        // day therefore takes one character, giving strings shaped like M/D-M/D.
                        val startDate = alnoVio.startDate
                        val endDate = alnoVio.endDate
                        // Dates are shown as month/day without zero padding.
                        Text(
                            text = "${
                                startDate.format(LocalDate.Format {
                                    monthNumber(padding = Padding.NONE)
                                    char('/')
                                    dayOfMonth(padding = Padding.NONE)
                                })
                            }-${
                                endDate.format(LocalDate.Format {
                                    monthNumber(padding = Padding.NONE)
                                    char('/')
                                    dayOfMonth(padding = Padding.NONE)
                                })
                            }",
                            style = NumbersTypography.style(16.dp).copy(color = ContentColorTokens.text()),
                        )
                    }
                }

                // Before the exam, a surface-colored label sits above the countdown, with 2dp
                // spacing instead of the 4dp used in the exam period.
                AlnoVioPreparationStateEnum.preparation_period -> {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Surface(
                            shape = Radius.SIZE_4.radius,
                            color = ContentColorTokens.surface()
                        ) {
                            Text(
                                text = stringResource(R.string.pages_home_alnoVio_preparationPeriod),
                                style = TypographyTokens.body(10.dp),
                            )
                        }
                        // daysToStartDate is shown exactly as received. Zero or negative values
                        // are not clamped or hidden.
                        RemainingDays(alnoVio.daysToStartDate)
                    }
                }

                // In the none state the card shows only the countdown, with no label badge.
                AlnoVioPreparationStateEnum.none -> {
                    RemainingDays(alnoVio.daysToStartDate)
                }

                // UNKNOWN__ and any other state fall through here and draw nothing, so only the
                // exam icon appears inside the card.
                AlnoVioPreparationStateEnum.UNKNOWN__ -> Unit

                else -> Unit
            }
        }
    }
}

/**
 * Renders a prefix label, the day count and a unit suffix as one baseline-aligned line. The
 * number's larger 20-size style sits between the 12-size texts, and there is no spacing between
 * the three parts.
 */
@Composable
fun RemainingDays(daysToStartDate: Int) {
    Row {
        Text(
            text = stringResource(R.string.pages_home_alnoVio_nextTest),
            modifier = Modifier.alignByBaseline(),
            style = TypographyTokens.body(12.dp).copy(color = ContentColorTokens.text()),
        )
        Text(
            text = daysToStartDate.toString(),
            modifier = Modifier.alignByBaseline(),
            style = NumbersTypography.style(20.dp).copy(color = ContentColorTokens.text()),
        )
        Text(
            text = stringResource(R.string.pages_home_alnoVio_remainingDays),
            modifier = Modifier.alignByBaseline(),
            style = UnitTypography.style(12.dp).copy(color = ContentColorTokens.text()),
        )
    }
}

/**
 * The 4dp vertical padding insets the pill from the header's row height. The inner row's
 * fillMaxHeight then stretches it to the height left over, so the icon and amount stay centered.
 */
@Composable
private fun LandenixCoin(myLandenixCoin: HomeHeaderFragment.MyLandenixCoin, onClick: () -> Unit) {
    Surface(
        onClick = onClick,
        modifier = Modifier
            .padding(vertical = Spacing.SIZE_4.size),
        shape = RoundedCornerShape(8.dp),
        color = Color.White
    ) {
        // The amount is capped at 9,999,999 before formatting, so 12,345,678 shows as 9,999,999.
        // "%,d" adds grouping separators from the default locale, so 1234 becomes "1,234" in an
        // English locale. Negative amounts pass the cap unchanged.
        Row(
            modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = Spacing.SIZE_4.size),
            horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_4.size),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                modifier = Modifier.size(Iconography.Sizing.SIZE_20.size),
                painter = painterResource(JuniorHighIcon.coin),
                contentDescription = null,
            )
            // The displayed amount is capped at seven digits.
            Text(
                text = "%,d".format(myLandenixCoin.amount.coerceAtMost(9_999_999)),
                style = NumbersTypography.style(20.dp).copy(color = ContentColorTokens.text())
            )
        }
    }
}
