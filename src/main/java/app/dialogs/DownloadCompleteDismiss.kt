/*
 * Empty-bodied function object, passed as the PDF-complete dialog's confirm callback.
 */
package app.dialogs

internal object DownloadCompleteDismiss : () -> Unit {
    override fun invoke() {}
}
