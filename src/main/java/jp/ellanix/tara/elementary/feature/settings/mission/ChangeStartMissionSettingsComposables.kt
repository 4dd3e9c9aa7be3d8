/*
 * Holds two lazy-list item lambdas that each add a fixed space40-high Spacer, one for the top and
 * one for the bottom of the start-mission settings list.
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import A.Spacer
import B.LazyItemScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

internal object ChangeStartMissionSettingsComposables {
    val ListTopSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(SpacingTokens.space40))
    }

    val ListBottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(SpacingTokens.space40))
    }
}
