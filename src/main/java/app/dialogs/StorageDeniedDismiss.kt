/*
 * Empty-bodied function object, passed as the storage-denied dialog's confirm callback.
 */
package app.dialogs

internal object StorageDeniedDismiss : () -> Unit {
    override fun invoke() {}
}
