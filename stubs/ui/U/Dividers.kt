// Stand-in for the minified material3 name `U.a` (HorizontalDivider) read by the design-system
// Border token; hands on to the real library.
package U

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun a(modifier: Modifier, thickness: Dp, color: Color) = HorizontalDivider(modifier, thickness, color)
