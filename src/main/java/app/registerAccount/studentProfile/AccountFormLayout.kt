/*
 * Stacks a form's title, content, extra and footer slots top to bottom in a full-width,
 * start-aligned column, with Spacing.SIZE_8 between children. The extra and footer slots default
 * to the empty lambdas in AccountFormSingletons, so a caller that passes only title and content
 * gets just those two.
 */
package app.registerAccount.studentProfile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.Spacing

@Composable
internal fun AccountFormLayout(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    extra: @Composable () -> Unit = AccountFormSingletons.previewFirst,
    footer: @Composable () -> Unit = AccountFormSingletons.previewSecond,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
        horizontalAlignment = Alignment.Start,
    ) {
        // The call order here sets the order on screen: title, then content, then extra, then
        // footer.
        title()
        content()
        extra()
        footer()
    }
}
