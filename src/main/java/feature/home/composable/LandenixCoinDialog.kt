/*
 * Shows a scrollable dialog with the player's coin count and three buttons. The header close
 * button and the footer close button log the same analytics event and both call onDismiss. The
 * play button logs its own event and calls onClickNavigateToLandenix. The body draws the coin
 * widget on top of a rounded, colored panel that starts below the widget's top edge.
 */
package feature.home.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import analytics.AnalyticsEvent
import app.dialog.DialogButtons
import app.dialog.DialogHeader
import app.dialog.DialogTemplates
import app.dialog.DialogTitleStyle
import app.dialog.ElementaryDialogButtonProperty
import app.dialog.ElementaryDialogProperty
import app.elementary.ui.rememberClickHandler
import app.elementary.widgets.WidthSpec
import app.strings.DialogStrings
import feature.home.header.LandenixCoinForLandenixDialog
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyAlignment
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

/**
 * The header close button and the footer close button both use this event, so either way of
 * closing reports the same button name.
 */
private val landenixCloseEvent =
    AnalyticsEvent(
        FirebaseAnalyticsComponent.BUTTON,
        "landenix-guidance-dialog-close",
    )

@Composable
fun LandenixCoinDialog(
    coinCount: Int,
    onClickNavigateToLandenix: () -> Unit,
    onDismiss: () -> Unit,
) {
  // The title is null, so the body shows only the coin content. It is centered through
  // ElementaryDialogBodyAlignment.Center.
  DialogTemplates.scrollDialog(
      dialogProperty = ElementaryDialogProperty(onDismiss = onDismiss),
      headerProperty =
          DialogHeader.CloseButton(
              onClose = rememberClickHandler(landenixCloseEvent, onClick = onDismiss),
              headerHeight = SpacingTokens.space32,
          ),
      bodyProperty =
          DialogTitleStyle.DefaultStyle(
              title = null,
              content = {
                LandenixCoinDialogContent(
                    coinCount = coinCount,
                )
              },
              alignment = ElementaryDialogBodyAlignment.Center,
          ),
      footerProperty =
          DialogButtons.Buttons(
              positiveButton =
                  ElementaryDialogButtonProperty(
                      text = stringResource(DialogStrings.landenixCoinDialogPlay),
                      onClick =
                          rememberClickHandler(
                              AnalyticsEvent(
                                  FirebaseAnalyticsComponent.BUTTON,
                                  "landenix-guidance-dialog-play",
                              ),
                              onClick = onClickNavigateToLandenix,
                          ),
                  ),
              negativeButtons =
                  listOf(
                      ElementaryDialogButtonProperty(
                          text = stringResource(DialogStrings.landenixCoinDialogClose),
                          onClick = rememberClickHandler(landenixCloseEvent, onClick = onDismiss),
                      ),
                  ),
              buttonWidth = WidthSpec.Fixed(),
          ),
  )
}

@Composable
fun LandenixCoinDialogContent(
    coinCount: Int,
) {
  // The coin widget is the only child that sets this Box's height. The Surface uses
  // matchParentSize, so it takes the Box's size without adding to its measurement.
  Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
    // The 44-unit top padding shortens the panel from above, so the top of the coin widget sticks
    // out past the panel's rounded edge.
    Surface(
        modifier = Modifier.matchParentSize().padding(top = SpacingTokens.space44),
        shape = RadiusTokens.roundedCornerShape(RadiusTokens.radiusMd),
        color = ElementaryColorPalette.swatch36,
        content = {},
    )
    // This is declared after the Surface, so it is drawn over the panel.
    LandenixCoinForLandenixDialog(
        coinCount,
        modifier = Modifier,
    )
  }
}
