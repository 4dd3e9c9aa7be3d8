/*
 * Fetch result holding an undecoded image source, its MIME type if known, and the data's origin.
 */
package image.fetch

import decode.DataSource
import decode.ImageSource

data class SourceResult(
    val source: ImageSource,
    val mimeType: String?,
    val dataSource: DataSource
) : ImageResult()
