/*
 * Shows a scrollable confirmation dialog for changing the start mission, comparing the current
 * lesson with the chosen one. The previous lesson, an arrow and the highlighted new lesson sit in
 * one row above a message and a note. The header close button, OK and Cancel each go through a
 * remembered click handler that logs an analytics event before running the caller's callback. OK
 * runs onApplyClick; close and Cancel run onDismiss. The dialog property receives the bare
 * onDismiss, so dismissing the dialog itself logs nothing here.
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.elementary.ui.rememberClickHandler as rememberClickHandler0
import app.dialog.DialogButtons
import app.dialog.DialogHeader as DialogHeader2
import app.dialog.DialogTemplates
import app.dialog.DialogTitle
import app.dialog.DialogTitleStyle
import app.dialog.ElementaryDialogButtonProperty
import app.dialog.ElementaryDialogProperty
import app.elementary.widgets.WidthSpec
import app.designsystem.painterResource as iconPainter
import app.elementary.ui.DialogStrings
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import analytics.AnalyticsEvent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyAlignment
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyTitleSize
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryRegularTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import startmission.ChangeStartMissionConfirmDialogFragment
import java.util.Locale

/**
 * beforeLesson is nullable and passed down as is, while afterLesson is required because its topic
 * and lesson codes feed the OK analytics event.
 */
@Composable
fun ChangeStartMissionConfirmDialog(
    beforeLesson: ChangeStartMissionConfirmDialogFragment?,
    afterLesson: ChangeStartMissionConfirmDialogFragment,
    subjectCode: ElementarySubjectCode,
    onApplyClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // All three handlers log under the same component and differ only by act name and parameters.
    val analyticsComponent = FirebaseAnalyticsComponent.BUTTON

    val handleCloseClick = rememberClickHandler0(
        analyticsEvent = AnalyticsEvent(
            component = analyticsComponent,
            act = "mission-select-dialog-close",
        ),
        onClick = onDismiss,
    )
    // The subject name is lowercased with Locale.ROOT so the logged value does not change with the
    // device language. A missing topic or lesson code is logged as an empty string rather than
    // omitted, so the OK event always carries all three parameters.
    val handleOkClick = rememberClickHandler0(
        analyticsEvent = AnalyticsEvent(
            component = analyticsComponent,
            act = "mission-select-dialog-ok",
            params = listOf(
                FirebaseAnalyticsParam.SUBJECT to subjectCode.name.lowercase(Locale.ROOT),
                FirebaseAnalyticsParam.TOPIC_CODE to (afterLesson.elementaryTopic?.code ?: ""),
                FirebaseAnalyticsParam.LESSON_CODE to (afterLesson.lesson?.code ?: ""),
            ),
        ),
        onClick = onApplyClick,
    )
    // This handler is separate from handleCloseClick but logs the same act name, so analytics
    // cannot tell the Cancel button from the header close button.
    val handleDismiss = rememberClickHandler0(
        analyticsEvent = AnalyticsEvent(
            component = analyticsComponent,
            act = "mission-select-dialog-close",
        ),
        onClick = onDismiss,
    )

    // The title comes from a string resource, and the before/after content is supplied as a
    // composable slot rendered centered in the body.
    DialogTemplates.scrollDialog(
        dialogProperty = ElementaryDialogProperty(
            onDismiss = onDismiss,
        ),
        headerProperty = DialogHeader2.CloseButton(onClose = handleCloseClick),
        bodyProperty = DialogTitleStyle.DefaultStyle(
            title = DialogTitle(
                text = stringResource(id = DialogStrings.startMissionConfirmTitle),
                size = ElementaryDialogBodyTitleSize.Small,
            ),
            content = {
                ChangeStartMissionConfirmDialogContent(
                    beforeLesson = beforeLesson,
                    afterLesson = afterLesson,
                    subjectCode = subjectCode,
                )
            },
            alignment = ElementaryDialogBodyAlignment.Center,
        ),
        footerProperty = DialogButtons.Buttons(
            positiveButton = ElementaryDialogButtonProperty(
                text = stringResource(id = DialogStrings.startMissionConfirmOk),
                onClick = handleOkClick,
            ),
            negativeButtons = listOf(
                ElementaryDialogButtonProperty(
                    text = stringResource(id = DialogStrings.startMissionConfirmCancel),
                    onClick = handleDismiss,
                )
            ),
            buttonWidth = WidthSpec.Fixed(200.dp),
        ),
    )
}

@Composable
private fun ChangeStartMissionConfirmDialogContent(
    beforeLesson: ChangeStartMissionConfirmDialogFragment?,
    afterLesson: ChangeStartMissionConfirmDialogFragment,
    subjectCode: ElementarySubjectCode,
) {
    // The comparison panel and the message each get 24dp top spacing. The note gets 24dp on both
    // sides, which also separates it from the footer buttons.
    StartMissionBeforeAfter(
        beforeLesson = beforeLesson,
        afterLesson = afterLesson,
        subjectCode = subjectCode,
        modifier = Modifier.padding(top = SpacingTokens.space24),
    )
    // The main message uses size 24 text, and its 1.7em line height gives wrapped lines extra
    // spacing.
    Text(
        text = stringResource(id = DialogStrings.startMissionConfirmMessage),
        modifier = Modifier.padding(top = SpacingTokens.space24),
        textAlign = TextAlign.Center,
        style = ElementaryRegularTextStyle.getRegularSize24().copy(
            color = ElementaryColorPalette.swatch11,
            lineHeight = 1.7.em,
        ),
    )
    // The note uses smaller size 16 text in a different palette color, so it reads as secondary to
    // the message above.
    Text(
        text = stringResource(id = DialogStrings.startMissionConfirmNote),
        modifier = Modifier.padding(vertical = SpacingTokens.space24),
        textAlign = TextAlign.Center,
        style = ElementaryRegularTextStyle.getRegularSize16().copy(
            color = ElementaryColorPalette.swatch9,
            lineHeight = 1.7.em,
        ),
    )
}

/**
 * The panel lays out the old mission, an arrow and the new mission left to right, inside a
 * rounded, colored surface.
 */
@Composable
private fun StartMissionBeforeAfter(
    beforeLesson: ChangeStartMissionConfirmDialogFragment?,
    afterLesson: ChangeStartMissionConfirmDialogFragment,
    subjectCode: ElementarySubjectCode,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shape = RadiusTokens.roundedCornerShape(RadiusTokens.radiusXl),
        color = ElementaryColorPalette.swatch24,
    ) {
        // Items are top-aligned, so a taller item grows downward and does not shift the arrow's
        // vertical position.
        Row(
            modifier = Modifier.padding(horizontal = SpacingTokens.space40, vertical = SpacingTokens.space24),
            horizontalArrangement = Arrangement.spacedBy(SpacingTokens.space32),
            verticalAlignment = Alignment.Top,
        ) {
            // subjectCode is passed to both items so they render against the same subject.
            StartMissionItemConfirm(
                mission = beforeLesson,
                subjectCode = subjectCode,
            )
            // Because the row aligns items to the top, the 96dp top padding alone sets how far
            // down the 48dp arrow sits.
            RightArrow(
                modifier = Modifier
                    .padding(top = 96.dp)
                    .size(48.dp)
            )
            // Only the destination mission is marked highlighted, which sets it apart from the
            // current one on the left.
            StartMissionItemConfirm(
                mission = afterLesson,
                subjectCode = subjectCode,
                highlighted = true,
            )
        }
    }
}

/**
 * contentDescription is null because the arrow is decorative, so accessibility services skip it.
 */
@Composable
private fun RightArrow(modifier: Modifier = Modifier) {
    Icon(
        painter = iconPainter(ElementaryIcon.right_arrow_w4),
        contentDescription = null,
        modifier = modifier,
        tint = ElementaryColorPalette.swatch7,
    )
}
