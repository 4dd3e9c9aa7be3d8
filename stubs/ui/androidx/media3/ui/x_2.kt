// Shim for media3's minified `androidx.media3.ui.x_2`: the real PlayerView.
package androidx.media3.ui

typealias x_2 = PlayerView
