// Stand-in for the minified compose-ui-graphics `Color` companion (`s0.t0_2.b`) read by the kit's
// dialogs and switch: f() is the dialog surface colour (White), d() the unset border (Transparent).
package s0

import androidx.compose.ui.graphics.Color

class t0_2 private constructor() {
    companion object {
        @JvmField
        val b = Colors
    }

    object Colors {
        fun d() = Color.Transparent
        fun f() = Color.White
    }
}
