/*
 * Empty-bodied function object, passed as the PDF-error dialog's confirm callback.
 */
package app.dialogs

internal object DownloadErrorDismiss : () -> Unit {
    override fun invoke() {}
}
