/*
 * Builds Material 3 modal bottom sheets with one fixed look: rectangular, no drag handle, a
 * centered title bar, a divider, a scrolling list, an optional area beneath it and a bottom gap.
 * Callers create the state with rememberGeneralModalBottomSheetState and pass it to BottomSheet or
 * to bottomSheet, which only turns a two-argument lambda into BottomSheet's receiver form. Both
 * the list content and the optional area receive a callback that runs onDismiss, so any item can
 * close the sheet.
 */
package app.elbetia

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

object ModalBottomSheetComposableUtils {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun rememberGeneralModalBottomSheetState(): SheetState {
        // With the half-expanded stop skipped, the sheet moves only between fully expanded and
        // hidden.
        return rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
    }

    /**
     * 下層へはcontentに委譲する
     * */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun BottomSheet(
        modalBottomSheetState: SheetState,
        modalTitle: String,
        onDismiss: () -> Unit,
        header: (@Composable (() -> Unit) -> Unit)? = null,
        content: LazyListScope.(content: (() -> Unit)) -> Unit
    ) {
        // A scrim tap or a swipe down only forwards to onDismiss; the caller must stop showing the
        // sheet there.
        ModalBottomSheet(
            onDismissRequest = { onDismiss() },
            sheetState = modalBottomSheetState,
            containerColor = InfoColors.containerColor(),
            shape = RectangleShape,
            dragHandle = null
        ) {
            // The column is capped at 80% of the available height, the same share
            // sizeBottomSheetLayout gives view-based sheets.
            Column(
                modifier = Modifier
                    .fillMaxHeight(0.8f)
                    .background(color = SurfaceColors.surface())
            ) {
                // The title bar uses the sheet's container color, so it reads as part of the sheet
                // frame above the surface-colored body.
                Text(
                    text = modalTitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = InfoColors.containerColor())
                        .padding(Spacing.SIZE_16.size),
                    textAlign = TextAlign.Center,
                    style = TypographyTokens.bodyLarge.copy(
                        color = ChipColors.titleColor()
                    )
                )
                Border.Solid.size1(
                    modifier = Modifier.fillMaxWidth(),
                    color = TextColors.secondary()
                )

                // weight(1f) gives the list all height left after the title, divider, optional
                // area and gap, so those stay visible while the list scrolls.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().weight(1f)
                ) {
                    content { onDismiss() }
                }
                // Composed after the list, this area sits below it; when null, nothing is drawn
                // and only the gap follows.
                header?.invoke { onDismiss() }

                // A fixed 48 dp gap closes the column under the list or the optional area.
                Spacer(modifier = Modifier.height(48.dp))
            }
        }
    }

    /** The form the pickers call: the list is filled through (scope, onDone), onDone closing the sheet. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun bottomSheet(
        sheetState: SheetState,
        title: String,
        onDismiss: () -> Unit,
        buttonArea: (@Composable (() -> Unit) -> Unit)? = null,
        lazyListContent: (LazyListScope, () -> Unit) -> Unit,
    ) = BottomSheet(sheetState, title, onDismiss, buttonArea) { onDone -> lazyListContent(this, onDone) }
}
