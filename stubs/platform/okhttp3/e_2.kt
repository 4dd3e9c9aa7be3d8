// Stand-in (shim) for a minified OkHttp name: okhttp3.e_2 = okhttp3.MediaType; e_2.e.a = MediaType.get.
package okhttp3

import okhttp3.MediaType.Companion.toMediaType

object e_2 {
    val e = Companion

    object Companion {
        fun a(mediaType: String): MediaType = mediaType.toMediaType()
    }
}
