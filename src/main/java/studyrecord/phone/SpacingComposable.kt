/*
 * Renders StudyRecordPhoneWithoutWeeklyUsage with previewData, padded by the Spacing.SIZE_16
 * token. It follows the same skip-or-draw and optional tracing pattern as the icon lambdas.
 * ComposableSingletons holds it as lambda_3 under the key it traces with.
 */
package studyrecord.phone

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import kotlin.jvm.internal.Lambda

internal object SpacingComposable : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // Skips when no input changed and the composer allows skipping.
    if ((changed and 0b1011) != 0b0010 || !composer.skipping) {
      if (isTraceInProgress()) {
        traceEventStart(
            -266689157,
            changed,
            -1,
            "jp.ellanix.tara.original.common.ui.design_component.component.card.studyRecord.phone.ComposableSingletons\$StudyRecordKt.lambda-3.<anonymous> (StudyRecord.kt:278)",
        )
      }

      StudyRecordPhoneWithoutWeeklyUsage(
          data = previewData,
          modifier = Modifier.padding(Spacing.SIZE_16.size),
          composer = composer,
          changed = 8,
          default = 0,
      )

      if (isTraceInProgress()) {
        traceEventEnd()
      }
    } else {
      // When the inputs are unchanged and the composer can skip, the preview is not drawn again,
      // and its existing group is kept.
      composer.skipToGroupEnd()
    }
  }
}
