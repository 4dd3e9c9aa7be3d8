/*
 * Holds three composable lambdas as fields of one object. Two render totalRecordLabel with a clock
 * or calendar icon and its label, and one renders studyRecordTabletWithoutWeeklyUsage with sample
 * data.
 */
package studyrecord.tablet

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import ui.studyrecord.StudyRecordSample

object StudyRecordComposableSingletons {
  val iconComposable: @Composable() () -> Unit = @Composable {
    totalRecordLabel(JuniorHighIcon.clock, ResourceIds.clockLabel)
  }

  val calendarIconComposable: @Composable() () -> Unit = @Composable {
    totalRecordLabel(JuniorHighIcon.calendar, ResourceIds.calendarLabel)
  }

  val spacingComposable: @Composable() () -> Unit = @Composable {
    // The model comes from StudyRecordSample.sample(), and the layout is padded by
    // Spacing.SIZE_16.
    studyRecordTabletWithoutWeeklyUsage(
      model = StudyRecordSample.sample(),
      modifier = Modifier.padding(Spacing.SIZE_16.size)
    )
  }
}
