/*
 * Loads an image named by an android.resource URI whose authority is a package name and whose last
 * path segment is a numeric resource id. fetch first resolves that package's Resources, then reads
 * the resource's file path to guess a MIME type, and then branches. XML resources are inflated as
 * drawables, and vector drawables are rasterised to a bitmap at the requested size. Any other
 * resource is opened as a raw stream and wrapped as an image source. The nested Factory creates a
 * fetcher only for android.resource URIs and returns null for any other scheme.
 */
package image.fetch

import android.content.ContentResolver
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import decode.DataSource
import decode.ImageSources
import decode.ResourceKey
import image.FetchContext
import okio.buffer
import okio.source
import request.Options
import util.BitmapTransformer
import util.DrawableLoader
import util.getMimeTypeFromUrl
import util.isVectorDrawable

internal class ResourceUriFetcher(
    private val uri: Uri,
    private val options: Options
) : Fetcher {
    override suspend fun fetch(): ImageResult {
        val authority = uri.authority
        // A missing or blank authority leaves no package to load from, so the URI is rejected with
        // an error.
        if (authority.isNullOrBlank()) throwInvalidResourceUri(uri)
        val resId = uri.pathSegments.lastOrNull()?.toIntOrNull() ?: throwInvalidResourceUri(uri)

        val context = options.context
        // The app's own package uses its Resources directly; another package's Resources come from
        // the package manager, which throws if that package is not installed.
        val resources = if (authority == context.packageName) {
            context.resources
        } else {
            context.packageManager.getResourcesForApplication(authority)
        }

        val typedValue = TypedValue()
        // resolveRefs true follows resource references, so typedValue.string holds the final file
        // path.
        resources.getValue(resId, typedValue, true)
        val path = typedValue.string
        // Entry name from the last '/' on, used to look up the MIME type.
        val extension = path.subSequence(path.lastIndexOf('/'), path.length).toString()
        val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromUrl(extension)

        // Only text/xml takes the drawable path; a null or any other MIME type falls through to
        // reading raw bytes.
        if (mimeType == "text/xml") {
            // Load the resource as drawable.
            val xml = if (authority == context.packageName) {
                DrawableLoader.getDrawable(context, resId)
            } else {
                DrawableLoader.loadDrawable(context, resources, resId)
            }
            val isVector = xml.isVectorDrawable()
            val drawable = if (isVector) {
                // Vector drawables are drawn into a bitmap at the width, height, scale and config
                // from options, which is why isSampled below is true only for them.
                val transform = BitmapTransformer.transform(xml, width = options.width, height = options.height, scale = options.scale, config = options.config)
                BitmapDrawable(context.resources, transform)
            } else {
                xml
            }

            return DrawableResult(drawable, isSampled = isVector, DataSource.DISK)
        } else {
            // Load the resource as raw data.
            val value = TypedValue()
            // A fresh TypedValue receives the density of the resource chosen for this device.
            val source = resources.openRawResource(resId, value).source().buffer()
            val density = value.density

            // Authority, id and density together form the ResourceKey, so the same id at a
            // different density gets a different key.
            return SourceResult(source = ImageSources.create(source, context, ResourceKey(authority, resId, density)), mimeType, DataSource.DISK)
        }
    }

    private fun throwInvalidResourceUri(uri: Uri): Nothing {
        error("Invalid android.resource URI: $uri")
    }

    companion object

    class Factory : FetcherFactory<Uri> {

        override fun create(data: Uri, options: Options, fetchContext: FetchContext): Fetcher? {
            // Returning null tells the caller that this factory does not handle the URI.
            if (!isAndroidResourceUri(data))
                return null

            return ResourceUriFetcher(data, options)
        }

        private fun isAndroidResourceUri(data: Uri): Boolean {
            return data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE
        }
    }
}
