/*
 * Renders a row with a secondary button that passes the textbook's add-to-cart URL to the caller,
 * followed by a sale tooltip when the current textbook sale is a discount sale. The private
 * TextSaleTooltip draws a tail image next to a rounded, success-colored surface that holds the
 * sale label. The tooltip is only reached through the row, so when the URL is missing, neither the
 * button nor the tooltip appears.
 */
package app.coursedetail.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.button.MainButton
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SuccessColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import app.apollo.adapters.TextPurchaseFragment
import resources.R

@Composable
fun CourseDetailTextPurchase(
  fragment: TextPurchaseFragment,
  onPurchaseText: (purchaseUrl: String) -> Unit,
  modifier: Modifier = Modifier,
) {
  // If course, textbook or addToCartUrl is null, the composable returns before emitting anything,
  // so the whole row is left out, even during a discount sale.
  val purchaseUrl : String = fragment.course?.textbook?.addToCartUrl ?: return
  Row(modifier = modifier,
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      verticalAlignment = Alignment.CenterVertically) {
    // The click lambda captures the non-null URL read above, and the caller decides what to do
    // with it.
    MainButton.Secondary.small(modifier = Modifier,
            text = stringResource(R.string.course_detail_purchase_text),
            prefixIcon = JuniorHighIcon.lesson_filled,
            onClick = { onPurchaseText(purchaseUrl) })
    // When shown, the tooltip sits to the right of the button with the row's 4 dp gap.
    if (fragment.currentTextbookSale.onDiscountSale) {
      TextSaleTooltip(modifier = Modifier)
    }
  }
}


@Composable
private fun TextSaleTooltip(modifier: Modifier = Modifier) {
  // The negative spacing pulls the tail one dp into the surface so the two overlap slightly.
  Row(modifier = modifier,
      horizontalArrangement = Arrangement.spacedBy((-1).dp),
      verticalAlignment = Alignment.CenterVertically) {
    // The tail has no content description, so accessibility services treat it as decorative. Its
    // weight with fill set to false lets it take at most the space left in the row.
    Image(painter = painterResource(R.drawable.tooltip_tail),
            contentDescription = null,
            modifier = Modifier.weight(1f, false))
    // The caller's modifier goes to the Row only.
    Surface(modifier = Modifier,
            shape = Radius.SIZE_6.radius,
        color = SuccessColors.background,
        content = {
          Text(text = stringResource(R.string.course_detail_text_sale),
              modifier =
                  Modifier.padding(horizontal = Spacing.SIZE_8.size, vertical = Spacing.SIZE_4.size),
              style = TypographyTokens.bodySmall().copy(color = ChipColors.text()))
        })
  }
}
