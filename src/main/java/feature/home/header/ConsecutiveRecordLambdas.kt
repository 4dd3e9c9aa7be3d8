/*
 * Holds one composable that draws the consecutive record image with no content description, built
 * once and used as that item's icon.
 */
package feature.home.header

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import res.StringResourceIdsExtra

internal object ConsecutiveRecordLambdas {
    val lambda1: @Composable (() -> Unit) =
        {
            Image(
                painter = painterResource(StringResourceIdsExtra.consecutive_record_icon),
                contentDescription = null
            )
        }
}
