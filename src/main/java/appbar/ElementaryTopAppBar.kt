package appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.designsystem.BackButton
import app.designsystem.painterResource
import app.elementary.ui.MediumTopAppBarTitle
import app.elementary.widgets.MainButton
import app.elementary.widgets.WidthSpec
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.designSystem.atoms.MainButton as MainButtonTypes

/**
 * The elementary top bar (written from its caller, the study-alarm settings screen): a back button,
 * the screen title and, when given, one action button at the end.
 */
@Composable
fun ElementaryTopAppBar(
    title: String,
    onBackClick: () -> Unit,
    action: TopAppBarAction?,
) {
    Row(
        modifier = Modifier.padding(horizontal = SpacingTokens.space40),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        BackButton(onBackClick = onBackClick)
        Box(modifier = Modifier.weight(1f)) {
            MediumTopAppBarTitle { Text(text = title) }
        }
        when (action) {
            is TopAppBarAction.Button -> MainButton(
                text = action.text,
                onClick = action.onClick,
                size = MainButtonTypes.Size.Medium,
                style = MainButtonTypes.Style.Filled,
                trailingIcon = action.icon?.let { icon ->
                    { Icon(painterResource(icon.icon), contentDescription = null) }
                },
                widthSpec = WidthSpec.Hug,
            )
            null -> {}
        }
    }
}

/** What the top bar shows at its end. */
sealed interface TopAppBarAction {
    data class Button(
        val text: String,
        val onClick: () -> Unit,
        val icon: ActionIcon? = null,
    ) : TopAppBarAction
}

/** The icon an action button shows after its text ("next" shows the right arrow). */
enum class ActionIcon(val icon: ElementaryIcon) {
    Next(ElementaryIcon.right_arrow_w4),
}
