/*
 * Shows a dialog that asks the user to grant alarm-related permissions, with one settings card for
 * each permission that was missing when the dialog opened. The caller passes two permission
 * snapshots. The initial one decides which cards appear. The current one decides each card's icon
 * and whether the next button is enabled, so a card stays on screen after its permission is
 * granted. Every exit reports through onDismiss with a string key: null from the dialog-level
 * dismiss, a cancel key from the close button, and a next key from the positive button. Caption
 * builds annotated text whose tagged spans send taps to the FAQ handler and the optional
 * app-settings handler.
 */
package app.permission.alarms

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.dialog.DialogButtons
import app.dialog.DialogHeader as DialogHeader2
import app.dialog.DialogStrings
import app.dialog.DialogTemplates
import app.dialog.DialogTitle
import app.dialog.DialogTitleStyle
import app.dialog.ElementaryDialogButtonProperty
import app.dialog.ElementaryDialogProperty
import app.elementary.widgets.WidthSpec
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyAlignment
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyTitleSize
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import permission.AlarmPermissionState as PermissionState

/**
 * The two permission arguments must come from the same permission model. Passing the current state
 * as the initial one as well would hide any card whose permission has since been granted.
 */
@Composable
internal fun PrileRioPermissionDialog(
    initialRequiredPermission: PermissionState,
    currentRequiredPermission: PermissionState,
    onNotificationSettingsClick: () -> Unit,
    onAlarmAndRemindersSettingsClick: () -> Unit,
    onAppSettingsClick: (() -> Unit)?,
    onFaqLinkClick: () -> Unit,
    onDismiss: (String?) -> Unit,
) {
    val title = stringResource(id = DialogStrings.permissionDialogTitle)
    val titleSize = ElementaryDialogBodyTitleSize.Small

    val positiveButtonLabel = stringResource(id = DialogStrings.permissionDialogNextButton)
    // Callers can tell the three exits apart only by the string passed to onDismiss, so the
    // literal keys below are part of this function's contract.
    DialogTemplates.scrollDialog(
        dialogProperty = ElementaryDialogProperty(
            onDismiss = { onDismiss(null) },
        ),
        headerProperty = DialogHeader2.CloseButton(onClose = { onDismiss("permission-dialog-cancel") }),
        bodyProperty = DialogTitleStyle.DefaultStyle(
            title = DialogTitle(
                text = title,
                size = titleSize,
            ),
            alignment = ElementaryDialogBodyAlignment.Center,
            content = {
                Text(
                    text = stringResource(id = DialogStrings.permissionDialogMessage),
                    style = ElementaryRegularTextStyle.instance.regularSize24.copy(
                        color = ElementaryColorPalette.instance.swatch11,
                        textAlign = TextAlign.Center,
                        lineHeight = 1.7.em,
                    ),
                )
                Column(
                    modifier = Modifier.padding(top = SpacingTokens.instance.space20),
                    verticalArrangement = Arrangement.spacedBy(SpacingTokens.instance.itemSpacing),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Visibility is fixed by the initial snapshot. For example, if notifications
                    // were denied at open and later granted, the card still shows, and only
                    // showIcon flips from false to true.
                    if (!initialRequiredPermission.isNotificationGranted()) {
                        PermissionSettingCard(
                            permissionName = stringResource(id = DialogStrings.notificationPermissionLabel),
                            showIcon = currentRequiredPermission.isNotificationGranted(),
                            onSettingClick = onNotificationSettingsClick,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    // This check is independent of the notification card, so zero, one or two
                    // cards can appear. With zero cards the column is empty, and the button state
                    // rests only on currentRequiredPermission.isGranted().
                    if (!initialRequiredPermission.isAlarmGranted()) {
                        PermissionSettingCard(
                            permissionName = stringResource(id = DialogStrings.alarmPermissionLabel),
                            showIcon = currentRequiredPermission.isAlarmGranted(),
                            onSettingClick = onAlarmAndRemindersSettingsClick,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
                Caption(
                    onFaqLinkClick = onFaqLinkClick,
                    onAppSettingsClick = onAppSettingsClick,
                    modifier = Modifier.padding(top = SpacingTokens.instance.space20),
                )
            },
        ),
        footerProperty = DialogButtons.Buttons(
            positiveButton = ElementaryDialogButtonProperty(
                text = positiveButtonLabel,
                onClick = { onDismiss("permission-dialog-next") },
                enabled = currentRequiredPermission.isGranted(),
            ),
            buttonWidth = WidthSpec.Fixed(widthDp = 240.dp),
        ),
    )
}

/**
 * Renders a two-line caption. The first line always contains a tappable FAQ link. The second line
 * contains an app-settings label that is tappable only when onAppSettingsClick is non-null.
 */
@Composable
private fun Caption(
    onFaqLinkClick: () -> Unit,
    onAppSettingsClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val faq = stringResource(id = DialogStrings.captionFaqLink)
    val appSettingLabel = stringResource(id = DialogStrings.captionAppSettingLink)

    // The FAQ link, and the app settings link when a handler is given, carry click annotations
    val annotated = buildAnnotatedString {
        @Suppress("LocalVariableName") val builder = this
        builder.append(stringResource(id = DialogStrings.captionFaqPrefix))
        // Only the tag is looked up on click, so the annotation value is left empty. Each push
        // must be matched by the pop below, or later text would fall inside the FAQ span.
        builder.pushStringAnnotation(tag = "faq", annotation = "")
        run {
            @Suppress("LocalVariableName") val linkScope = builder
            linkScope.withStyle(
                style = SpanStyle(
                    color = ElementaryColorPalette.instance.swatch30,
                ),
            ) {
                @Suppress("LocalVariableName") val styledScope = this
                styledScope.append(faq)
            }
        }
        builder.pop()
        builder.append(stringResource(id = DialogStrings.captionFaqSuffix))
        // The newline starts the app-settings sentence on its own line, which keeps the two spans
        // at separate offsets.
        builder.append('\n')
        builder.append(stringResource(id = DialogStrings.captionAppSettingPrefix))
        // Without a handler, the label is appended as plain text with no annotation or link
        // colour, so it looks and behaves like the surrounding text.
        if (onAppSettingsClick != null) {
            builder.pushStringAnnotation(tag = "appSetting", annotation = "")
            run {
                val s = builder
                s.withStyle(
                    style = SpanStyle(
                        color = ElementaryColorPalette.instance.swatch30,
                    ),
                ) {
                    append(appSettingLabel)
                }
            }
            builder.pop()
        } else {
            builder.append(appSettingLabel)
        }
        builder.append(stringResource(id = DialogStrings.captionAppSettingSuffix))
    }
    // Passing the tap offset as both the start and end of getStringAnnotations returns the
    // annotations that cover that character. The two spans never overlap, so a single tap can fire
    // at most one of the two handlers.
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = ElementaryRegularTextStyle.instance.regularSize16.copy(
            color = ElementaryColorPalette.instance.swatch9,
            textAlign = TextAlign.Center,
            lineHeight = 1.7.em,
        ),
        onClick = { offset ->
            if (annotated.getStringAnnotations("faq", offset, offset).firstOrNull() != null) {
                onFaqLinkClick()
            }
            if (onAppSettingsClick != null) {
                // This lookup is skipped entirely when no handler was given. In that case no
                // appSetting annotation exists anyway, because the label was added as plain text.
                if (annotated.getStringAnnotations(
                    "appSetting",
                    offset,
                    offset,
                ).firstOrNull() != null
                ) {
                    onAppSettingsClick()
                }
            }
        },
    )
}
