// Stand-in for the minified Compose name `c1.j_2` (androidx.compose.ui.text.style.TextAlign) read by
// the elementary daily report's empty messages: `j_2.b.a()` is its companion's centre alignment (the
// junior-high twins of the same messages are centred); hands on to the real library.
package c1

import androidx.compose.ui.text.style.TextAlign

class j_2 {
    object b {
        fun a(): TextAlign = TextAlign.Center
    }
}
