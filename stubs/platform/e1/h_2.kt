// Stand-in (shim) for a minified Compose name: e1.h_2 = androidx.compose.ui.unit.Dp (o = the value
// class's constructor, which in compiled code is the raw Float). Hands on to Dp.
package e1

import androidx.compose.ui.unit.Dp

object h_2 {
    fun o(value: Float): Float = Dp(value).value
}
