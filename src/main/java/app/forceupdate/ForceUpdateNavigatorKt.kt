/*
 * Shows an update-required dialog that names the store for the given distribution platform and
 * launches that store's intent when its button is pressed. ForceUpdateNavigator keeps a remembered
 * flag. NeedToUpdateAppDialog sets that flag through its callback when no activity can open the
 * store. While the flag is true, OpenStoreErrorDialog is drawn after the update dialog, and its
 * confirm button clears the flag. The update dialog stays composed the whole time and has no
 * negative button.
 */
package app.forceupdate

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import app.elbetia.CommonComposables
import app.resources.ResourceIds
import app.support.ExternalLinks
import app.support.StoreErrorStrings
import jp.ellanix.tara.core.schema.DistributionPlatform

@Composable
fun ForceUpdateNavigator(
    context: Context,
    distributionPlatform: DistributionPlatform,
) {
    // NOTE: Store を開く方法が見つからないときにポップアップを表示するための状態を保持する変数
    var openStoreError by remember { mutableStateOf(false) }
    NeedToUpdateAppDialog(
        context = context,
        distributionPlatform = distributionPlatform,
        onOpenStoreError = {
            openStoreError = true
        },
    )
    // The error dialog is composed only while the flag is true; clearing it leaves the update
    // dialog alone, so the user can try the store again.
    if (openStoreError) {
        OpenStoreErrorDialog(
            distributionPlatform = distributionPlatform,
            onOpenStoreError = {
                openStoreError = false
            },
        )
    }
}

@Composable
fun NeedToUpdateAppDialog(
    context: Context,
    distributionPlatform: DistributionPlatform,
    onOpenStoreError: () -> Unit,
) {
    CommonComposables.ErrorDialog(
        title = stringResource(id = ResourceIds.update_app_title),
        message = stringResource(
            id = ResourceIds.update_app_error_message,
            stringResource(id = distributionPlatform.resIdStoreName),
        ),
        positiveButtonText = stringResource(
            id = ResourceIds.update_app_update,
            stringResource(id = distributionPlatform.resIdStoreName),
        ),
        negativeButtonText = null,
        onDismiss = {},
        onPositiveButtonClick = {
            val intent: Intent = ExternalLinks.storeIntentFor(distributionPlatform) ?: return@ErrorDialog
            try {
                // A null intent from storeIntentFor has already ended the click with no error
                // shown; here startActivity throws ActivityNotFoundException when nothing resolves
                // the intent, and that is passed to the callback rather than crashing.
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                onOpenStoreError()
            }
        },
    )
}

@Composable
private fun OpenStoreErrorDialog(
    distributionPlatform: DistributionPlatform,
    onOpenStoreError: () -> Unit,
) {
    // Both title and message take the store name as a format argument; the confirm button only
    // runs the callback, which the parent uses to hide this dialog.
    CommonComposables.ErrorDialog(
        title = stringResource(
            id = StoreErrorStrings.title,
            stringResource(id = distributionPlatform.resIdStoreName),
        ),
        message = stringResource(
            id = StoreErrorStrings.message,
            stringResource(id = distributionPlatform.resIdStoreName),
        ),
        positiveButtonText = stringResource(id = StoreErrorStrings.confirm),
        negativeButtonText = null,
        onDismiss = {},
        onPositiveButtonClick = onOpenStoreError,
    )
}

/**
 * As a when expression without else, this compiles only while these branches cover every
 * DistributionPlatform value.
 */
private val DistributionPlatform.resIdStoreName: Int
    get() = when (this) {
        DistributionPlatform.GOOGLE -> ResourceIds.game_store_name
        DistributionPlatform.AMAZON -> ResourceIds.amazon_store_name
    }
