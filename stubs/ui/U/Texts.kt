// Stand-in for the minified material3 name `U.b` (Text) read by the review-mission labels; hands
// on to the real library.
package U

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

@Composable
fun b(text: String, modifier: Modifier = Modifier, textAlign: TextAlign? = null, style: TextStyle) =
    Text(text = text, modifier = modifier, textAlign = textAlign, style = style)
