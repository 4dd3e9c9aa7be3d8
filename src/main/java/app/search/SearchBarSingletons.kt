/*
 * Holds four ready-made composable lambdas for search bar slots: close, search and circle-cross
 * icons, plus a placeholder text. Because they are vals on an object, each lambda is created once,
 * and the same instance is passed on every recomposition instead of a new lambda each time.
 */
package app.search

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import app.ui.brand.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.StatusColors

object SearchBarSingletons {

    /**
     * All three icons pass a null contentDescription, so accessibility services treat them as
     * decorative, and all use the StatusColors icon tint.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(JuniorHighIcon.close),
            contentDescription = null,
            tint = StatusColors.iconTint,
        )
    }

    /**
     * The placeholder uses the body text style, recolored with the chip placeholder color.
     */
    val placeholderText: @Composable () -> Unit = {
        Text(
            text = stringResource(ResourceIds.searchPlaceholder),
            style = ContentColorTokens
                .bodyStyle
                .copy(color = ChipColors.placeholderColor),
        )
    }

    val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(JuniorHighIcon.search),
            contentDescription = null,
            tint = StatusColors.iconTint,
        )
    }

    val circleCrossIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(JuniorHighIcon.circle_cross),
            contentDescription = null,
            tint = StatusColors.iconTint,
        )
    }
}
