/*
 * Wraps a Material3 Card with the study record look: a size-6 corner radius, the info background
 * colour, a size-1 shadow elevation and a one-unit border in the text border colour. Callers
 * supply only a modifier and column-scoped content.
 */
package ui.studyrecord

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.TextColors

/**
 * The default Modifier leaves size and placement to the caller, since the card sets only its
 * appearance.
 */
@Composable
fun StudyRecordCard(
  modifier: Modifier = Modifier,
  content: @Composable ColumnScope.() -> Unit,
) {
  // content is passed straight through, so children are stacked in the Card's own column layout
  // with no added padding.
  Card(
    modifier = modifier,
    shape = Radius.SIZE_6.radius,
    colors = CardDefaults.cardColors(
      containerColor = InfoColors.background(),
    ),
    elevation = CardDefaults.cardElevation(
      defaultElevation = Shadow.SIZE_1.elevation,
    ),
    border = BorderStroke(
      width = Border.size1,
      color = TextColors.border(),
    ),
    content = content
  )
}
