/*
 * Wraps a large secondary button as one lazy-list row. The click handler is fixed at construction,
 * and the label comes from the home secondary button text resource.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import app.ui.button.MainButton

internal class HomeActionButtonItem(
    private val onClick: () -> Unit,
) {
  @Composable
  fun renderItem(item: LazyItemScope) {
    // Padding is applied before fillMaxWidth, so the button fills the width left between the
    // SIZE_16 start and end insets. The SIZE_24 top gap separates it from the row above.
    MainButton.Secondary.large(
        modifier =
            Modifier.padding(
                    start = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_24.size,
                    end = Spacing.SIZE_16.size,
                )
                .fillMaxWidth(),
        text = stringResource(ResourceIds.homeSecondaryButtonText),
        onClick = onClick,
    )
  }
}
