// Shim for the minified compose-ui Alignment name (c_2.a = Alignment.Companion, o = Center),
// handing on to the real library.
package l0

import androidx.compose.ui.Alignment

object c_2 {
    object a {
        fun o(): Alignment = Alignment.Center
    }
}
