/*
 * Ties an AlertDialog's visibility to a lifecycle. The dialog is dismissed on each stop, and it is
 * shown again on the next start only if it was still open when it was stopped.
 */
package app.support

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.dialog.MaterialAlertDialogBuilder

private fun showIfHidden(dialog: AlertDialog) {
    // addObserver replays onStart to an owner that is already started, so this check keeps the
    // dialog from being shown twice.
    if (!dialog.isShowing) {
        dialog.show()
    }
}

fun MaterialAlertDialogBuilder.createAttached(lifecycleOwner: LifecycleOwner): AlertDialog =
    create().also { it.bindToLifecycle(lifecycleOwner) }

fun AlertDialog.bindToLifecycle(lifecycleOwner: LifecycleOwner) {
    if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
        showIfHidden(this)
    }

    // Starts as true, so the first onStart shows the dialog. After that it records whether the
    // dialog was open at the last stop, so a dialog the user closed stays closed.
    var showOnStart = true
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            super.onStart(owner)
            if (showOnStart) {
                showIfHidden(this@bindToLifecycle)
            }
        }

        override fun onStop(owner: LifecycleOwner) {
            super.onStop(owner)
            showOnStart = this@bindToLifecycle.isShowing
            if (this@bindToLifecycle.isShowing) {
                this@bindToLifecycle.dismiss()
            }
        }
    })
}
