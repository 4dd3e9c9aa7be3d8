/*
 * Builds the two footer rows for the parent drawing mode: a toolbar for choosing between the pen
 * and a stamp, and an action bar with undo, a title and message, and a done button. Both
 * composables hold no state of their own. The caller passes in the current tool, the selected
 * stamp and the enabled flag, and taps come back through lambdas or a ParentFooterCallback.
 * Highlights therefore change only when the caller recomposes with new values. Each action-bar tap
 * handler is built by onClick from an analytics event together with the callback to run.
 */
package calvotra.footer

import app.elementary.ui.rememberClickHandler as onClick
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.elementary.widgets.MainButton
import app.elementary.widgets.WidthSpec
import calvotra.R
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.atoms.MainButton
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.StrokeTokens
import jp.ellanix.tara.elementary.feature.calvoTra.EditTool
import analytics.AnalyticsEvent
import drawing.DefaultValues
import ui.drawing.DrawingActionButton as drawingActionButton

/**
 * Lays out a label, the pen item, a divider, a label and the stamp items in one row. The pen is
 * highlighted when currentEditTool is Pen. A stamp is highlighted only when the tool is Stamp and
 * its id equals selectedStamp, so pen and stamp highlights never show together.
 */
@Composable
fun CalvoTraParentStampsToolbar(
    currentEditTool: EditTool,
    selectedStamp: Int,
    onPenClick: () -> Unit,
    onStampClick: (Int) -> Unit
) {
    val colorPalette = ElementaryColorPalette

    Row(
        modifier = Modifier
            .padding(horizontal = SpacingTokens.space48, vertical = 2.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space20),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.family_drawing_stamps_toolbar_pen),
            style = ElementaryBoldTextStyle.getBoldSize12().copy(
                color = colorPalette.swatch9,
                textAlign = TextAlign.Center
            )
        )

        // Pen Tool Item
        PenToolItem(
            isSelected = currentEditTool == EditTool.Pen,
            onClick = onPenClick
        )

        VerticalDivider(
            modifier = Modifier.height(48.dp),
            thickness = StrokeTokens.thin,
            color = colorPalette.dividerLine
        )

        Text(
            text = stringResource(R.string.family_drawing_stamps_toolbar_stamp),
            style = ElementaryBoldTextStyle.getBoldSize12().copy(
                color = colorPalette.swatch9,
                textAlign = TextAlign.Center
            )
        )

        // --- Stamp Tools ---
        Row(
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.stampItemSpacing)
        ) {
            // Each stamp is identified by its drawable resource Int. That Int is what onStampClick
            // receives and what selectedStamp is compared to. For example, tapping a stamp while
            // in Pen mode reports its Int, but it shows as enabled only after the caller switches
            // to Stamp and passes that Int back.
            DefaultValues.parentStampDrawableResList().forEach { stamp ->
                StampToolItem(
                    stampDrawableRes = stamp,
                    enabled = currentEditTool == EditTool.Stamp && stamp == selectedStamp,
                    onClick = { onStampClick(stamp) }
                )
            }
        }
    }
}

/**
 * Places undo on the left, the title and message next to it, and the done button at the right end.
 * The enabled flag is passed only to the undo button.
 */
@Composable
fun CalvoTraParentActionsBar(
    enabled: Boolean,
    calvoTraParentFooterCallback: ParentFooterCallback
) {
    val colorPalette = ElementaryColorPalette
    Row(
        modifier = Modifier
            .padding(horizontal = SpacingTokens.space48, vertical = SpacingTokens.space20)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space32)
    ) {
        // The click handler is built from a button analytics event named parent-back and the
        // callback's onUndoClicked reference.
        drawingActionButton(
            icon = ElementaryIcon.drawing_undo,
            isEnabled = enabled,
            onClick = onClick(
                AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "parent-back"),
                null,
                calvoTraParentFooterCallback::onUndoClicked
            )
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.space16)
        ) {
            Text(
                text = stringResource(R.string.family_drawing_parent_footer_title),
                style = ElementaryBoldTextStyle.getBoldSize14().copy(
                    color = colorPalette.swatch30
                )
            )
            // The message starts from the bold 24 style, but on short screens
            // overwriteFontSizeFor8Inch replaces its size with 20.sp.
            Text(
                text = stringResource(R.string.family_drawing_parent_footer_message),
                style = ElementaryBoldTextStyle.getBoldSize24().copy(
                    color = colorPalette.swatch30
                ).overwriteFontSizeFor8Inch(20.sp)
            )
        }

        // Weight 1 makes the spacer take all the remaining row width, which pushes the done button
        // to the right edge whatever the text length.
        Spacer(modifier = Modifier.weight(1f))

        // Sends a parent-done button event together with onDoneClicked. No enabled value is given
        // here, so this button stays tappable while undo is disabled.
        MainButton(
            text = stringResource(R.string.family_drawing_parent_footer_done),
            onClick = onClick(
                AnalyticsEvent(FirebaseAnalyticsComponent.BUTTON, "parent-done"),
                onClick = calvoTraParentFooterCallback::onDoneClicked
            ),
            size = MainButton.Size.Large,
            style = MainButton.Style.Filled,
            widthSpec = WidthSpec.Hug
        )
    }
}

/**
 * Draws an empty 64dp white rounded tile, and a border marks it as selected.
 */
@Composable
private fun PenToolItem(
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val colorPalette = ElementaryColorPalette
    // A null border draws no outline, so selected and unselected tiles differ only by the thick
    // selectedBorder stroke.
    val borderStroke =
        if (isSelected) BorderStroke(StrokeTokens.thick, colorPalette.selectedBorder) else null

    Surface(
        onClick = onClick,
        modifier = Modifier
            .size(64.dp),
        shape = RoundedCornerShape(RadiusTokens.radiusXs),
        color = Color.White,
        border = borderStroke
    ) {

    }
}

// Screens shorter than 600dp (e.g. 8-inch tablets) use the given font size.
@Composable
private fun TextStyle.overwriteFontSizeFor8Inch(fontSize: TextUnit): TextStyle {
    // Reading LocalConfiguration ties the result to the current configuration, so the size is
    // worked out again when the configuration changes.
    val configuration = LocalConfiguration.current
    // 600.dp.value is the plain float 600, compared with screenHeightDp. A height of 552 gives the
    // passed 20.sp, while 800 keeps the style's own size. Only fontSize changes; all other style
    // fields are copied.
    return copy(
        fontSize = if (configuration.screenHeightDp < 600.dp.value) fontSize else this.fontSize
    )
}
