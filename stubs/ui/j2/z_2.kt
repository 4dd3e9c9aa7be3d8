// Shim for media3's minified `j2.z_2` (MediaItem): `b` = MediaItem.fromUri; hands on to media3.
package j2

import androidx.media3.common.MediaItem

class z_2 private constructor(val mediaItem: MediaItem) {
    companion object {
        fun b(uri: String): z_2 = z_2(MediaItem.fromUri(uri))
    }
}
