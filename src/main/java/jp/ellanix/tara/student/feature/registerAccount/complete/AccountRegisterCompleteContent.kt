package jp.ellanix.tara.student.feature.registerAccount.complete

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.elbetia.JuniorHighScaffold
import app.resources.ResourceIds
import app.ui.button.MainButton
import jp.ellanix.tara.original.common.designSystem.token.Spacing

/**
 * Junior-high "registered" screen (named by AccountRegisterCompleteScreen, not in the first commit): the
 * completion message of AccountRegisterCompleteContentSingletons, with the next button in the bottom bar.
 */
@Composable
internal fun AccountRegisterCompleteContent(
    nextButtonOnClick: () -> Unit,
) {
    // The body is a fixed lambda from AccountRegisterCompleteContentSingletons, so only the next
    // button depends on the argument. Its padding keeps it above the system navigation bar.
    JuniorHighScaffold(
        bottomBar = {
            MainButton.Primary.Large(
                modifier = Modifier.padding(Spacing.SIZE_16.size).navigationBarsPadding().fillMaxWidth(),
                label = stringResource(ResourceIds.nextButton),
                onClick = nextButtonOnClick,
            )
        },
        content = AccountRegisterCompleteContentSingletons.lambda1,
    )
}
