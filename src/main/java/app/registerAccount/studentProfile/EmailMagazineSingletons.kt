/*
 * Holds one composable lambda that renders the email magazine opt-in title through
 * AccountRegisterComposables.title, with isError and isRequired both false and its text read from
 * a string resource.
 */
package app.registerAccount.studentProfile

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterComposables

internal object EmailMagazineSingletons {
    val previewEmailMagazine: @Composable () -> Unit = {
        AccountRegisterComposables.title(
            text = stringResource(ResourceIds.profileOptInEmailMagazineTitle),
            isError = false,
            isRequired = false,
        )
    }
}
