/*
 * Draws the clock label for the phone study record card as a Compose lambda that takes a Composer
 * and change flags. It follows the same skip-or-draw pattern as the calendar lambda, but passes
 * the clock icon and the clock content description to TotalRecordLabel. When tracing is active,
 * the draw is wrapped in a trace section.
 */
package studyrecord.phone

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import kotlin.jvm.internal.Lambda

internal object ClockIconComposable : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Skips when no input changed and the composer allows skipping.
    if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
      if (isTraceInProgress()) {
        // This key is the same one ComposableSingletons registers for lambda_1, so the trace ties
        // back to that shared instance.
        traceEventStart(
            1657456267,
            changed,
            -1,
            "jp.ellanix.tara.original.common.ui.design_component.component.card.studyRecord.phone.ComposableSingletons\$StudyRecordKt.lambda-1.<anonymous> (StudyRecord.kt:153)",
        )
      }

      TotalRecordLabel(
          icon = JuniorHighIcon.clock,
          iconContentDescription = ResourceIds.clockLabel,
          composer = composer,
          changed = 6,
      )

      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
  }
}
