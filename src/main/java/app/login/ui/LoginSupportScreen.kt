/*
 * Draws the login support screen as one stateless composable. The scaffold's top bar holds the
 * back button. The body column is inset by the scaffold padding plus 24 more and stacks a heading
 * and two full-width secondary buttons. Each tap goes straight to its callback, so navigation is
 * left to the caller.
 */
package app.login.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.BackButton
import app.elbetia.JuniorHighScaffold
import app.ui.button.MainButton
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import resources.R

/** Login support: a back button and the two help links (forgotten ID, forgotten password). */
object LoginSupportScreen {
    @Composable
    fun Content(
        onBack: () -> Unit,
        onForgotUsername: () -> Unit,
        onForgotPassword: () -> Unit,
    ) {
        // The scaffold's padding is applied before the extra 24, so the content starts below the
        // top bar.
        JuniorHighScaffold(topBar = { BackButton(onBackClick = onBack, modifier = Modifier.padding(Spacing.SIZE_16.size)) }) { padding ->
            Column(modifier = Modifier.padding(padding).padding(Spacing.SIZE_24.size)) {
                Text(text = stringResource(R.string.student_login_support_title), style = TypographyTokens.heading())
                MainButton.Secondary.Large(
                    modifier = Modifier.padding(top = Spacing.SIZE_24.size).fillMaxWidth(),
                    label = stringResource(R.string.student_login_support_forgot_username),
                    onClick = onForgotUsername,
                )
                // This button sits 16 below the first one, against the 24 between the heading and
                // the first button.
                MainButton.Secondary.Large(
                    modifier = Modifier.padding(top = Spacing.SIZE_16.size).fillMaxWidth(),
                    label = stringResource(R.string.student_login_support_forgot_password),
                    onClick = onForgotPassword,
                )
            }
        }
    }
}
