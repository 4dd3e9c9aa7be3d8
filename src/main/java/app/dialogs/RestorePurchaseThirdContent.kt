/*
 * Supplies the third restore-purchase button label, built from the shared okButtonText resource.
 * Unlike the first two contents, its TextStyle.c call starts from the typography label text style
 * token, not the button style, and still applies the accent text colour. RestorePurchaseSingletons
 * wraps this function as thirdContent, using the same numeric key passed here to ComposerKt.Q.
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
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

object RestorePurchaseThirdContent {
    /**
     * Composer and changed bitmask come from the caller of thirdContent; the masked test below
     * decides between composer.C() and building the Text.
     */
    fun content(scope: RowScope, composer: Composer, changed: Int) {
        // Skips the content when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16 && composer.u()) {
            composer.C()
        } else {
            if (ComposerKt.H()) {
                ComposerKt.Q(
                    1106917778,
                    changed,
                    -1,
                    "jp.ellanix.tara.original.common.ui.dialog.ComposableSingletons\$RestorePurchaseDialogsKt.lambda-3.<anonymous> (RestorePurchaseDialogs.kt:121)",
                )
            }
            // Only text, style, composer and the trailing int arguments carry values; the rest are
            // zero, null or false.
            Text(
                text = StringResources_androidKt.b(ResourceIds.okButtonText, composer, 0),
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
                style = TextStyle.c(TypographyTokens.labelTextStyle(), AccentColors.textColor(), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777214, null),
                composer = composer,
                changed = 0,
                changed1 = 0,
                defaultsChangedSources = 65534
            )
            // Guarded by the same ComposerKt.H() test as the Q call above, so P is called under
            // the same guard.
            if (ComposerKt.H()) {
                ComposerKt.P()
            }
        }
    }
}
