/*
 * Supplies the label for the second restore-purchase button. The content function builds one Text
 * from the restorePurchaseSecondButtonText string resource. Its style is made by TextStyle.c from
 * the button text style token and the accent text colour. RestorePurchaseSingletons wraps this
 * function as secondContent, keyed with the same number this function passes to ComposerKt.Q.
 */
package app.dialogs

import A.RowScope
import N0.StringResources_androidKt
import R0.TextStyle
import U.Text
import Z.Composer
import Z.ComposerKt
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens

object RestorePurchaseSecondContent {
    /**
     * Composer and changed bitmask arrive from the caller of secondContent; the masked test below
     * chooses between composer.C() and emitting the Text.
     */
    fun content(scope: RowScope, composer: Composer, changed: Int) {
        // Skips the content when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.u()) {
            composer.C()
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(
                    -1083926684,
                    changed,
                    -1,
                    "jp.ellanix.tara.original.common.ui.dialog.ComposableSingletons\$RestorePurchaseDialogsKt.lambda-2.<anonymous> (RestorePurchaseDialogs.kt:109)",
                )
            }
            // Apart from text, style, composer and the trailing int arguments, each Text argument
            // is left at zero, null or false.
            Text(
                text = StringResources_androidKt.b(ResourceIds.restorePurchaseSecondButtonText, composer, 0),
                modifier = null,
                color = 0L,
                fontSize = 0L,
                fontStyle = null,
                fontWeight = null,
                fontFamily = null,
                letterSpacing = 0L,
                textDecoration = null,
                textAlign = null,
                lineHeight = 0L,
                overflow = 0,
                softWrap = false,
                maxLines = 0,
                minLines = 0,
                onTextLayout = null,
                style = TextStyle.c(ContentColorTokens.buttonTextStyle(), AccentColors.textColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null),
                composer = composer,
                changed = 0,
                changed1 = 0,
                defaultsChangedSources = 65534
            )
            // Uses the same ComposerKt.H() test as the Q call above, so P runs under the same
            // guard.
            if (ComposerKt.H()) {
                ComposerKt.P()
            }
        }
    }
}
