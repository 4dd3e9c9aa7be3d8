/*
 * Holds two composable lambdas as properties of an object, so each is built once and the same
 * reference is reused on every access. The first repeats the pencil icon from the floating button.
 * The second shows the floating button in the bottom-end corner of a 100dp box, 20dp above the
 * bottom, with a click handler that does nothing.
 */
package drawing.juniorhigh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.brand.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon

internal object JuniorHighDrawingSingletons {

    val iconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(icon = JuniorHighIcon.edit_outlined),
            contentDescription = null,
            modifier = Modifier
                .padding(12.dp)
                .size(24.dp)
        )
    }

    val floatingButtonContentLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier.size(100.dp)
        ) {
            // Because of the button's own 6dp offset, it draws 6dp past the right edge of this
            // 100dp box.
            JuniorHighDrawingFloatingButton(
                onDrawingClick = {},
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(bottom = 20.dp)
            )
        }
    }
}
