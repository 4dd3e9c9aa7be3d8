/*
 * Draws the calendar label for the phone study record card as a Compose lambda that takes a
 * Composer and change flags. When the body has to run, it opens a trace section if tracing is
 * active, then renders TotalRecordLabel with the calendar icon and its content description, then
 * closes the trace. Otherwise it tells the composer to skip the group.
 */
package studyrecord.phone

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import kotlin.jvm.internal.Lambda

internal object CalendarIconComposable : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Skips when no input changed and the composer allows skipping.
    if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
      if (isTraceInProgress()) {
        // This key is the same one ComposableSingletons registers for lambda_2, so the trace ties
        // back to that shared instance.
        traceEventStart(
            -1757271296,
            changed,
            -1,
            "jp.ellanix.tara.original.common.ui.design_component.component.card.studyRecord.phone.ComposableSingletons\$StudyRecordKt.lambda-2.<anonymous> (StudyRecord.kt:198)",
        )
      }

      TotalRecordLabel(
          icon = JuniorHighIcon.calendar,
          iconContentDescription = ResourceIds.calendarLabel,
          composer = composer,
          changed = 6,
      )

      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // Skipping to the group end lets the composer pass over this lambda's group without running
      // its body.
      composer.skipToGroupEnd()
    }
  }
}
