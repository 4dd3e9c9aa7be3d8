/*
 * Shows an error screen for parents with fixed title and body strings and no primary action, and
 * it cannot be left with the back gesture.
 */
package app.elementary.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.ellanix.tara.elementary.common.ui.ElementaryErrorVariant
import resources.DialogStrings

@Composable
internal fun ElementarySplitViewErrorScreen() {
    // 戻る操作を無効化する
    BackHandler {}
    ElementaryError(
        title = stringResource(DialogStrings.aquila),
        body = stringResource(DialogStrings.remora),
        onClickPrimary = null,
        variant = ElementaryErrorVariant.ForParent
    )
}
