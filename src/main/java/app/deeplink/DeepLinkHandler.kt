/*
 * Defines a contract for handlers that say whether they accept a Uri and build an Intent for it,
 * plus a companion helper that classifies a Uri by its scheme alone.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri

internal interface DeepLinkHandler : MissionCard {
    abstract class DeepLinkHandlerUtil {
        companion object {
            /**
             * 指定したUriがKRT DeepLinkのものかを検査します
             * `krt-` で始まる36文字のスキームをKRT DeepLinkとみなします
             */
            fun isKrtUri(
                handler: DeepLinkHandler,
                uri: Uri
            ): Boolean {
                val scheme = uri.scheme
                // A Uri without a scheme returns false.
                return scheme != null && scheme.startsWith("krt-") && scheme.length == 36
            }
        }
    }

    fun canHandle(uri: Uri): Boolean

    fun buildIntent(uri: Uri, isExternal: Boolean): Intent
}
