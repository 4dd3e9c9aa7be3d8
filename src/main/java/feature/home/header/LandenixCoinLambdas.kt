/*
 * Holds one composable that draws the coin image with no content description, built once so every
 * use shares the same lambda.
 */
package feature.home.header

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import res.StringResourceIdsExtra

internal object LandenixCoinLambdas {
    val lambda1: @Composable (() -> Unit) =
        {
            Image(
                painter = painterResource(StringResourceIdsExtra.landenix_coin_icon),
                contentDescription = null
            )
        }
}
