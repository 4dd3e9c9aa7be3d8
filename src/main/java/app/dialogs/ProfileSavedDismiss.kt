/*
 * Empty-bodied function object, passed as the profile-saved dialog's dismiss callback.
 */
package app.dialogs

internal object ProfileSavedDismiss : () -> Unit {
    override fun invoke() {}
}
