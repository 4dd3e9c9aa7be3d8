/*
 * Shows a modal dialog whose body scrolls inside a rounded card while the footer buttons stay
 * below it. One scroll state drives the body's scrolling and a derived flag. That flag decides
 * whether a scrollbar is drawn and whether the footer gets spacing. Back press and outside taps
 * dismiss the dialog only when onDismiss is supplied; otherwise they are disabled and a no-op
 * handler fills the required parameter.
 */
package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.designsystem.VerticalScrollbar
import app.designsystem.rememberScrollbarAdapter
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

/**
 * Passed as onDismissRequest when onDismiss is null, because Dialog needs a non-null lambda.
 */
private object NoOpAction : () -> Unit {
    override fun invoke() {}
}

@Composable
fun showDialog(
    elementaryDialogProperty: ElementaryDialogProperty,
    headerProperty: DialogHeader,
    bodyProperty: DialogTitleStyle,
    footerProperty: DialogButtons
) {
    // Shared by the body, the scrollbar and the flag below, so all three reflect the same scroll
    // position.
    val innerScrollState = rememberScrollState()
    // True while the body content can be scrolled in either direction
    val canScrollAttributed by remember { derivedStateOf { innerScrollState.canScrollBackward || innerScrollState.canScrollForward } }
    val insets = WindowInsets.statusBars

    // usePlatformDefaultWidth = false lets widthIn(max = maxWidth) set the card width instead of
    // the platform's default dialog width.
    Dialog(
        onDismissRequest = elementaryDialogProperty.onDismiss ?: NoOpAction,
        properties = DialogProperties(
            dismissOnBackPress = elementaryDialogProperty.onDismiss != null,
            dismissOnClickOutside = elementaryDialogProperty.onDismiss != null,
            usePlatformDefaultWidth = false
        )
    ) {
        // Status bar inset padding keeps the centred card clear of the status bar.
        Box(
            modifier = Modifier.padding(insets.asPaddingValues()),
            contentAlignment = Alignment.Center
        ) {
            Surface(
                shape = RoundedCornerShape(RadiusTokens.radiusXxxl),
                color = s0.t0_2.b.f(),
                shadowElevation = 20.dp
            ) {
                // The top padding of headerHeight leaves room in the card for the header drawn
                // over it.
                Column(
                    modifier = Modifier
                        .padding(top = headerProperty.headerHeight)
                        .widthIn(max = elementaryDialogProperty.maxWidth),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // weight(1f, fill = false) gives the body only the height left after the
                    // footer, without stretching short content. BoxWithConstraints exposes that
                    // height as maxHeight, which caps the body so it scrolls instead of pushing
                    // the footer off screen.
                    BoxWithConstraints(modifier = Modifier.weight(1f, fill = false)) {
                        // Padding comes after verticalScroll, so the side padding lies inside the
                        // scrolling area.
                        val bodyModifier = Modifier
                            .fillMaxWidth()
                            .heightIn(max = maxHeight)
                            .verticalScroll(innerScrollState)
                            .padding(horizontal = SpacingTokens.space32)

                        when (bodyProperty) {
                            is DialogTitleStyle.DefaultStyle -> DialogBodies.defaultBody(
                                property = bodyProperty,
                                modifier = bodyModifier
                            )
                            is DialogTitleStyle.ParentsStyle -> DialogBodies.parentsBody(
                                property = bodyProperty,
                                modifier = bodyModifier
                            )
                        }

                        // For example, 600dp of content in a 400dp area makes canScrollForward
                        // true and shows the scrollbar. Content shorter than the area leaves both
                        // checks false, so no scrollbar is drawn.
                        if (canScrollAttributed) {
                            VerticalScrollbar(
                                adapter = rememberScrollbarAdapter(innerScrollState),
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .align(Alignment.CenterEnd)
                            )
                        }
                    }

                    footerButtons(
                        property = footerProperty,
                        hasSpacing = canScrollAttributed,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // Drawn after the Surface in the same Box, so it is layered on top of the card.
            header(headerProperty)
        }
    }
}
