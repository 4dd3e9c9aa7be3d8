/*
 * Shows a token-expired alert on a transparent theme. The intent flags start it in a new task and
 * clear the existing one, so it replaces whatever stack was open. The dialog is built in onResume,
 * and its OK button calls the injected launcher callback's openLauncherPrivacy.
 */
package jp.ellanix.tara.original.common.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import navigation.LauncherActivityCallback
import app.resources.ResourceIds
import app.support.StatusBarUtils
import app.support.ThemeUtils
import app.support.createAttached

class TokenExpiredDialogActivity : TokenExpiredDialogBaseActivity() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, TokenExpiredDialogActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }
    }

    @Inject
    lateinit var launcherActivityCallback: LauncherActivityCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and status bar are set before super.onCreate, ahead of the base class's own
        // setup.
        ThemeUtils.applyTransparentTheme(this)
        StatusBarUtils.setLightStatusBarIcons(this)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Because the dialog is not cancelable, back presses and outside taps do not dismiss it,
        // so OK is the only way out.
        MaterialAlertDialogBuilder(this)
            .setCancelable(false)
            .setTitle(getString(ResourceIds.tokenExpiredTitle))
            .setMessage(getString(ResourceIds.tokenExpiredMessage))
            .setPositiveButton(android.R.string.ok, { _, _ -> onPositiveClicked() })
            .createAttached(this)
    }

    private fun onPositiveClicked() {
        launcherActivityCallback.openLauncherPrivacy()
    }
}
