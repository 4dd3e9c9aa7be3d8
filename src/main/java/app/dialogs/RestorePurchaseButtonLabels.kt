package app.dialogs

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

/*
 * The labels of the restore-error dialog's three buttons, in the accent colour: open the other
 * app, retry, give up (OK). Written from RestoreErrorDialog's calls; the compiler-output twins
 * (RestorePurchase{First,Second,Third}Content, RestorePurchaseSingletons) stay out of the build.
 */

@Composable
internal fun RowScope.firstContent() = Text(
    text = stringResource(ResourceIds.restorePurchaseFirstButtonText),
    style = ContentColorTokens.buttonTextStyle().copy(color = AccentColors.textColor()),
)

/**
 * Same style as the first label; only the string differs, so a style change belongs in both.
 */
@Composable
internal fun RowScope.secondContent() = Text(
    text = stringResource(ResourceIds.restorePurchaseSecondButtonText),
    style = ContentColorTokens.buttonTextStyle().copy(color = AccentColors.textColor()),
)

/**
 * OK takes the label text style instead of the button style; only the accent colour is shared.
 */
@Composable
internal fun RowScope.thirdContent() = Text(
    text = stringResource(ResourceIds.okButtonText),
    style = TypographyTokens.labelTextStyle().copy(color = AccentColors.textColor()),
)
