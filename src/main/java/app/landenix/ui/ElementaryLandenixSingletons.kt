/*
 * Stores the back button's content as one composable lambda in an object. A val in an object is
 * initialised once, so BackButton passes the same lambda instance on every composition. The lambda
 * stacks an icon above a text label, 4 dp apart and centred horizontally.
 */
package app.landenix.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.painterResource
import app.elementary.resources.DialogStrings
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette

object ElementaryLandenixSingletons {

    // Content of the back button: icon above its label
    val iconContent: @Composable RowScope.() -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so accessibility services get no separate description
            // for the 32 dp icon. The text label below is the readable content.
            Image(
                painter = painterResource(ElementaryIcon.back_kikumaru),
                modifier = Modifier.size(32.dp),
                contentDescription = null
            )
            // The label comes from the DialogStrings resource. copy changes only the colour of the
            // bold 16 style and keeps its other attributes.
            Text(
                style = ElementaryBoldTextStyle.Size16
                    .copy(color = ElementaryColorPalette.swatch8),
                text = stringResource(DialogStrings.backButtonLabel)
            )
        }
    }
}
