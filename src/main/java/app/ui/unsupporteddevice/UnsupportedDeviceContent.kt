/*
 * Builds a fixed, centered Compose layout with a tablet-use message above three text-and-icon
 * pairs, each drawn by appDownloadCodeText. The outer column stacks the message over an inner
 * column, which puts the first two pairs side by side in a row and the third alone below them.
 * Gaps and padding come from the Spacing tokens.
 */
package app.ui.unsupporteddevice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.R
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

object UnsupportedDeviceContent {
    /**
     * Held as a composable lambda rather than a function, so callers must invoke it inside
     * composition, where stringResource works.
     */
    val content: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(vertical = Spacing.SIZE_24.size),
            verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_24.size),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // copy keeps the message typography and only swaps in the chip text color.
            Text(
                text = stringResource(R.string.use_tablet_message),
                style = TypographyTokens.messageStyle.copy(color = ChipColors.textColor),
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_24.size),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Horizontal gap of 48 is twice the vertical 24, keeping the paired items visibly
                // apart.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_48.size),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    appDownloadCodeText(
                        text = stringResource(R.string.use_tablet_download_first),
                        icon = R.drawable.use_tablet_download_icon_first,
                    )
                    appDownloadCodeText(
                        text = stringResource(R.string.use_tablet_download_second),
                        icon = R.drawable.use_tablet_download_icon_second,
                    )
                }
                // Placed outside the Row, so it is centered beneath the pair instead of beside it.
                appDownloadCodeText(
                    text = stringResource(R.string.use_tablet_download_third),
                    icon = R.drawable.use_tablet_download_icon_third,
                )
            }
        }
    }
}
