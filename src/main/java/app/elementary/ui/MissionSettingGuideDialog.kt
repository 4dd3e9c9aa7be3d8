/*
 * Shows a centered, scrollable mission-settings guide dialog, capped at 792dp wide, with a close
 * header and a fixed-width OK button. The body is built by InnerMissionSettingGuideDialogContent:
 * a description, a note with an emphasized middle part, then an illustration, each preceded by
 * space24 top padding. The OK click goes through rememberClickHandler together with a button
 * analytics event and onOkClick. The close handler gets a null event.
 */
package app.elementary.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import analytics.AnalyticsEvent
import app.dialog.DialogHeader
import app.dialog.DialogTitle
import app.dialog.DialogTemplates
import app.dialog.DialogTitleStyle
import app.dialog.ElementaryDialogButtonProperty
import app.dialog.DialogButtons
import app.dialog.ElementaryDialogProperty
import app.elementary.resources.R
import app.elementary.widgets.WidthSpec
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyAlignment
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyTitleSize
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementarySpanStyles
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

@Composable
fun MissionSettingGuideDialog(
    onOkClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The header height is set to dialogPadding. The footer uses WidthSpec.Fixed(), so the OK
    // button keeps a set width no matter how long its label is.
    DialogTemplates.scrollDialog(
        dialogProperty = ElementaryDialogProperty(
            maxWidth = 792.dp,
            onDismiss = onDismiss,
        ),
        headerProperty = DialogHeader.CloseButton(
            onClose = rememberClickHandler(analyticsEvent = null, onClick = onDismiss),
            headerHeight = SpacingTokens.dialogPadding,
        ),
        bodyProperty = DialogTitleStyle.DefaultStyle(
            title = DialogTitle(
                text = stringResource(R.string.mission_setting_guide_dialog_title),
                size = ElementaryDialogBodyTitleSize.Small,
            ),
            alignment = ElementaryDialogBodyAlignment.Center,
            content = {
                InnerMissionSettingGuideDialogContent()
            },
        ),
        footerProperty = DialogButtons.Buttons(
            positiveButton = ElementaryDialogButtonProperty(
                text = stringResource(R.string.mission_setting_guide_dialog_ok),
                onClick = rememberClickHandler(
                    analyticsEvent = AnalyticsEvent(
                        component = FirebaseAnalyticsComponent.BUTTON,
                        act = "mission-settings-dialog-guide-ok",
                    ),
                    onClick = onOkClick,
                ),
            ),
            buttonWidth = WidthSpec.Fixed(),
        ),
    )
}

/**
 * It emits three sibling elements with no wrapping layout, so it relies on the slot it is placed
 * in to stack them.
 */
@Composable
fun InnerMissionSettingGuideDialogContent() {
    // This is only a shorter local alias for the SpacingTokens object.
    val spacingTokens = SpacingTokens

    // 1.7.em is relative to the font size. For example, a 24sp font gives a 40.8sp line height, so
    // spacing grows with the text.
    Text(
        text = stringResource(R.string.mission_setting_guide_dialog_description),
        modifier = Modifier.padding(top = spacingTokens.space24),
        textAlign = TextAlign.Center,
        style = ElementaryRegularTextStyle.getRegularSize24().copy(
            color = ElementaryColorPalette.textPrimary,
            lineHeight = 1.7.em,
        ),
    )

    // The three strings are joined in the order prefix, emphasis, suffix. The whole text takes the
    // color and line height from style.
    Text(
        text = buildAnnotatedString {
            append(stringResource(R.string.mission_setting_guide_dialog_note_prefix))
            // The emphasis SpanStyle is merged over the Text style only for the characters
            // appended inside this block.
            withStyle(ElementarySpanStyles.current().emphasis) {
                append(stringResource(R.string.mission_setting_guide_dialog_note_emphasis))
            }
            append(stringResource(R.string.mission_setting_guide_dialog_note_suffix))
        },
        modifier = Modifier.padding(top = spacingTokens.space24),
        textAlign = TextAlign.Center,
        style = ElementaryRegularTextStyle.getRegularSize24().copy(
            color = ElementaryColorPalette.textPrimary,
            lineHeight = 1.7.em,
        ),
    )

    // The image is decorative (null contentDescription) and has space24 padding above and below.
    // clip(RectangleShape) keeps its drawing within its bounds.
    Image(
        painter = painterResource(R.drawable.mission_setting_guide),
        contentDescription = null,
        modifier = Modifier
            .padding(
                top = spacingTokens.space24,
                bottom = spacingTokens.space24,
            )
            .clip(RectangleShape),
    )
}
