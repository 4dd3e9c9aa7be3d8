/*
 * Shows a coin count in two places: a fixed card for a dialog and a status bar item that counts up
 * from the previous total. The status bar item gets animationOffset as the gap between the old and
 * new totals. It counts up with an Android ValueAnimator after a 500 ms pause. It calls
 * onResetLandenixCoinGapValue when it leaves composition, so the caller can clear that gap.
 */
package feature.home.header

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.resources.DialogStrings
import jp.ellanix.tara.elementary.common.resources.StringResourceIdsExtra
import kotlinx.coroutines.delay

/**
 * Shows the count with no animation and uses the same display cap as the status bar item.
 */
@Composable
fun LandenixCoinForLandenixDialog(
    coinCount: Int,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier,
        shape = CircleShape,
        colors = CardDefaults.cardColors(
            containerColor = Color(0xFFCDEEFD),
        )
    ) {
        Row(
            modifier = Modifier.padding(
                start = SpacingTokens.space8,
                top = SpacingTokens.space8,
                end = SpacingTokens.space32,
                bottom = SpacingTokens.space8,
            ),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space16),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Passing a null contentDescription marks the coin image as decorative, so
            // accessibility services skip it.
            Image(
                painter = painterResource(id = StringResourceIdsExtra.landenix_coin),
                contentDescription = null,
                modifier = Modifier.size(72.dp),
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(SpacingTokens.space8),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(DialogStrings.you_have),
                    style = ElementaryBoldTextStyle.boldSize18.copy(
                        color = ElementaryColorPalette.swatch9,
                    )
                )

                // The shown value is capped at 9,999,999
                Text(
                    text = coinCount.coerceAtMost(9999999).toString(),
                    style = ElementaryBoldTextStyle.boldSize28.copy(
                        color = ElementaryColorPalette.swatch120,
                    )
                )
            }

        }
    }
}

@Composable
fun LandenixCoinStatusBarItem(
    coinCount: Int,
    animationOffset: Int,
    onResetLandenixCoinGapValue: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // The effect is keyed on the context, so onDispose runs when the item leaves composition or
    // the context changes. The reset callback fires then, not when the count-up finishes.
    DisposableEffect(context) {
        onDispose {
            onResetLandenixCoinGapValue()
        }
    }

    // Starts at the previous value so the first frame shows the old total before counting up. With
    // coinCount 120 and animationOffset 20, it starts at 100.
    var displayedCoin by remember { mutableIntStateOf(coinCount - animationOffset) }

    // Counts up from the previous value to the current one
    val valueAnimator = ValueAnimator.ofInt(coinCount - animationOffset, coinCount)
    // Deceleration makes the early steps fast and the last ones slow. Going from 100 to 120, most
    // of the 20 coins pass in the first part of the 1500 ms.
    valueAnimator.interpolator = DecelerateInterpolator()
    valueAnimator.duration = 1500L
    valueAnimator.addUpdateListener {
        // The cast is valid because the animator was built with ofInt. Each write to the state
        // triggers recomposition of the shown value.
        displayedCoin = it.animatedValue as Int
    }

    // A constant key runs this once per entry into composition. The 500 ms delay keeps the old
    // total visible before counting starts. With animationOffset 0, the animator runs from 120 to
    // 120 and the number does not move.
    LaunchedEffect(key1 = true) {
        delay(500)
        valueAnimator.start()
    }

    // The title reuses the dialog's string, and the animated value gets the same cap as the dialog
    // card.
    StatusBarItem(
        title = stringResource(DialogStrings.you_have),
        value = displayedCoin.coerceAtMost(9999999).toString(),
        icon = LandenixCoinLambdas.lambda1,
        onClick = onClick,
        modifier = modifier,
    )
}
