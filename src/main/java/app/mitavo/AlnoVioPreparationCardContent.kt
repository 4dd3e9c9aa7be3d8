/*
 * Renders the body of a preparation card as a horizontally centered column. A state-dependent
 * banner and schedule block comes first, followed by a divider and a small button that invokes the
 * caller's onClick. During the preparation period, an accent-colored banner precedes the upcoming
 * schedule. During the actual period, a success-colored banner precedes the current schedule,
 * which takes no day count. Any other state shows only the upcoming schedule, with no banner.
 * Every branch passes the same period text from formatExamPeriod.
 */
package app.mitavo

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.apollo.adapters.AlnoVioPreparationCard
import app.resources.ResourceIds
import app.ui.button.PrimaryTextButton
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioPreparationStateEnum
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.SuccessColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

@Composable
internal fun ColumnScope.AlnoVioPreparationCardContent(alnoVio: AlnoVioPreparationCard, onClick: () -> Unit) {
  // The inner Column centers each child horizontally, so the schedule, divider and button line up
  // on the card's axis.
  Column(horizontalAlignment = Alignment.CenterHorizontally) {
    // The banner and schedule shown depend on the preparation state
    when (alnoVio.preparationState) {
      AlnoVioPreparationStateEnum.preparation_period -> {
        // Background is applied before padding, so the accent color also covers the 8dp vertical
        // padding and spans the full width.
        Text(
          stringResource(ResourceIds.regular_exam_preparation_period),
          Modifier.background(ColorPalette.accent).padding(vertical = Spacing.SIZE_8.dp).fillMaxWidth(),
          textAlign = TextAlign.Center,
          style = TypographyTokens.body.copy(color = ColorPalette.onAccent),
        )
        AlnoVioComposables.upComingExamScheduleComposable(
          Modifier.padding(top = Spacing.SIZE_16.dp),
          alnoVio.daysToStartDate,
          alnoVio.alnoVioKind.name,
          alnoVio.formatExamPeriod(),
          alnoVio.isAutoScheduled,
        )
      }
      AlnoVioPreparationStateEnum.actual_period -> {
        // Same banner layout as the preparation period, but with SuccessColors.main behind it; the
        // text still uses onAccent.
        Text(
          stringResource(ResourceIds.regular_exam_actual_period),
          Modifier.background(SuccessColors.main).padding(vertical = Spacing.SIZE_8.dp).fillMaxWidth(),
          textAlign = TextAlign.Center,
          style = TypographyTokens.body.copy(color = ColorPalette.onAccent),
        )
        // Unlike the upcoming schedule, this call receives no daysToStartDate.
        AlnoVioComposables.currentExamScheduleComposable(
          Modifier.padding(top = Spacing.SIZE_16.dp),
          alnoVio.alnoVioKind.name,
          alnoVio.formatExamPeriod(),
          alnoVio.isAutoScheduled,
        )
      }
      else -> {
        // Every other preparation state value lands here and shows the schedule with no banner
        // above it.
        AlnoVioComposables.upComingExamScheduleComposable(
          Modifier.padding(top = Spacing.SIZE_16.dp),
          alnoVio.daysToStartDate,
          alnoVio.alnoVioKind.name,
          alnoVio.formatExamPeriod(),
          alnoVio.isAutoScheduled,
        )
      }
    }
    // The divider is inset 24dp on each side and sits 16dp below the schedule.
    Border.Solid.size1(
      Modifier.padding(start = Spacing.SIZE_24.dp, top = Spacing.SIZE_16.dp, end = Spacing.SIZE_24.dp),
      TextColors.divider,
    )
    // The 24dp bottom padding closes the card, and onClick is passed through unchanged.
    PrimaryTextButton.CenterTextButtons.small(
      Modifier.padding(top = Spacing.SIZE_16.dp, bottom = Spacing.SIZE_24.dp),
      stringResource(ResourceIds.regular_exam_card_button),
      onClick = onClick,
    )
  }
}
