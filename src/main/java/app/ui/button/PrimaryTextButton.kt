/*
 * Each function forwards every argument unchanged to the matching design-system button, renaming
 * only text to label, and returns whatever that button returns; modifier, icon and enabled default
 * to Modifier, null and true.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.atom.button.TextButton

/**
 * The names the kit's callers give the design system's primary text buttons
 * (TextButton.Primary.Center / Side): text is the button label.
 */
object PrimaryTextButton {
    /**
     * Centred buttons in three sizes: large, medium and small.
     */
    object CenterTextButtons {
        @Composable
        fun large(modifier: Modifier = Modifier, text: String, icon: JuniorHighIcon? = null, enabled: Boolean = true, onClick: () -> Unit) =
            TextButton.Primary.Center.Large(modifier = modifier, label = text, icon = icon, enabled = enabled, onClick = onClick)

        /**
         * Same parameters and defaults as large, so switching size needs only a different function
         * name.
         */
        @Composable
        fun medium(modifier: Modifier = Modifier, text: String, icon: JuniorHighIcon? = null, enabled: Boolean = true, onClick: () -> Unit) =
            TextButton.Primary.Center.Medium(modifier = modifier, label = text, icon = icon, enabled = enabled, onClick = onClick)

        @Composable
        fun small(modifier: Modifier = Modifier, text: String, icon: JuniorHighIcon? = null, enabled: Boolean = true, onClick: () -> Unit) =
            TextButton.Primary.Center.Small(modifier = modifier, label = text, icon = icon, enabled = enabled, onClick = onClick)
    }

    /**
     * Side buttons come in medium and small only; there is no large variant here.
     */
    object SideTextButtons {
        @Composable
        fun medium(modifier: Modifier = Modifier, text: String, icon: JuniorHighIcon? = null, enabled: Boolean = true, onClick: () -> Unit) =
            TextButton.Primary.Side.Medium(modifier = modifier, label = text, icon = icon, enabled = enabled, onClick = onClick)

        /**
         * onClick has no default, so every call must give one; it is passed on as is.
         */
        @Composable
        fun small(modifier: Modifier = Modifier, text: String, icon: JuniorHighIcon? = null, enabled: Boolean = true, onClick: () -> Unit) =
            TextButton.Primary.Side.Small(modifier = modifier, label = text, icon = icon, enabled = enabled, onClick = onClick)
    }
}
