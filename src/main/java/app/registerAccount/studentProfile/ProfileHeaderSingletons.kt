/*
 * Holds three composable lambdas for the profile header. Each has a LazyItemScope receiver, so it
 * can only be invoked from inside a lazy list item scope, such as an item block. In order, they
 * render a stepper, an icon and the header title.
 */
package app.registerAccount.studentProfile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterComposables
import androidx.compose.material.Text

internal object ProfileHeaderSingletons {
    /**
     * Passes a fixed count of 1 to AccountRegisterComposables.stepper.
     */
    val previewFirst: @Composable LazyItemScope.() -> Unit = {
        AccountRegisterComposables.stepper(
            count = 1
        )
    }
    /**
     * Renders the JuniorHighIcon.students icon through AccountRegisterComposables.icon.
     */
    val previewSecond: @Composable LazyItemScope.() -> Unit = {
        AccountRegisterComposables.icon(
            icon = JuniorHighIcon.students
        )
    }
    /**
     * Renders the header title with TypographyTokens.title(), with its color replaced by
     * ChipColors.selected().
     */
    val previewThird: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(ResourceIds.profileHeaderTitle),
            style = TypographyTokens.title().copy(color = ChipColors.selected())
        )
    }
}
