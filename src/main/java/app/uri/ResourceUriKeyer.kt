/*
 * Turns URIs into cache keys; android.resource URIs get the current configuration key appended, so
 * each configuration keys separately.
 */
package app.uri

import android.net.Uri
import request.Options
import util.MimeTypes

class ResourceUriKeyer : UriKeyer {

    override fun getKey(data: Any, options: Options): String {
        // Throws ClassCastException when data is not a Uri.
        return buildKey(data as Uri, options)
    }

    fun buildKey(uri: Uri, options: Options): String {
        // Resource URIs are keyed together with the current configuration.
        return if (uri.scheme == "android.resource") {
            "$uri-${MimeTypes.configurationKey(options.context.resources.configuration)}"
        } else {
            uri.toString()
        }
    }
}
