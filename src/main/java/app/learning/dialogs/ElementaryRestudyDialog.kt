/*
 * Builds a dialog that shows a lesson session's answers as a grid of correct and incorrect marks
 * and offers to restudy or to start over. The data object's lessonSessionContentUsages pass
 * through collectUsageItems, which flattens them to one Boolean per answer. That list is wrapped
 * in AccountRegisterDialogs and handed to ElementaryRestudyDialogContent, whose ResultMarkRow
 * draws one ResultMark per entry, in order. The dialog holds no state of its own: dismissal and
 * both button choices go back to the caller through its callbacks.
 */
package app.learning.dialogs

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import app.achievement.ElementaryRestudyDialogFragment as ElementaryRestudyDialog
import app.achievement.ElementaryRestudyDialogFragment.LessonSessionContentUsage
import app.designsystem.DialogStrings
import app.designsystem.painterResource
import app.dialog.DialogButtons
import app.dialog.DialogHeader
import app.dialog.DialogTemplates
import app.dialog.DialogTitle
import app.dialog.DialogTitleStyle
import app.dialog.ElementaryDialogButtonProperty
import app.dialog.ElementaryDialogProperty
import app.elementary.ui.drawKikumaru
import app.elementary.ui.rememberClickHandler
import app.elementary.widgets.WidthSpec
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyAlignment
import jp.ellanix.tara.elementary.common.designSystem.components.dialog.ElementaryDialogBodyTitleSize
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.StrokeTokens
import jp.ellanix.tara.elementary.common.ui.CharacterVariant
import jp.ellanix.tara.elementary.common.ui.KikumaruPattern

/**
 * The type of data is the fragment class imported under the alias ElementaryRestudyDialog, which
 * shares this function's name; in a type position that name refers to the class.
 */
@Composable
fun ElementaryRestudyDialog(
    onDismiss: () -> Unit,
    data: ElementaryRestudyDialog,
    onStudyFromStartClick: () -> Unit,
    onRestudyClick: () -> Unit
) {

    // The close button and a dismiss of the dialog both call onDismiss, so the caller sees the
    // same event either way. The positive button is restudy and the one negative button is
    // study-from-start, and both buttons are 280 dp wide.
    DialogTemplates.scrollDialog(
        dialogProperty = ElementaryDialogProperty(
            onDismiss = onDismiss
        ),
        headerProperty = DialogHeader.CloseButton(
            onClose = rememberClickHandler(null, onClick = onDismiss)
        ),
        bodyProperty = DialogTitleStyle.DefaultStyle(
            title = DialogTitle(
                text = stringResource(DialogStrings.restudy_dialog_title),
                size = ElementaryDialogBodyTitleSize.Large
            ),
            content = {
                ElementaryRestudyDialogContent(
                    AccountRegisterDialogs(collectUsageItems(data.lessonSessionContentUsages)),
                )
            },
            alignment = ElementaryDialogBodyAlignment.Center
        ),
        footerProperty = DialogButtons.Buttons(
            positiveButton = ElementaryDialogButtonProperty(
                text = stringResource(DialogStrings.restudy_button),
                onClick = onRestudyClick
            ),
            negativeButtons = listOf(
                ElementaryDialogButtonProperty(
                    text = stringResource(DialogStrings.study_from_start_button),
                    onClick = onStudyFromStartClick
                )
            ),
            buttonWidth = WidthSpec.Fixed(280.dp)
        )
    )
}

/**
 * Emits three elements in order: the message, the answer marks and the illustration. Their top
 * paddings set the gaps between them, so moving a call changes the spacing.
 */
@Composable
private fun ElementaryRestudyDialogContent(dialogs: AccountRegisterDialogs) {
    Text(
        text = stringResource(DialogStrings.restudy_dialog_message),
        modifier = Modifier.padding(top = SpacingTokens.space16),
        style = ElementaryBoldTextStyle.getBoldSize24().copy(
            color = ElementaryColorPalette.swatch9,
            lineHeight = 1.5.em
        )
    )
    ResultMarkRow(dialogs,Modifier.padding(top = SpacingTokens.space12))
    // Draws PATTERN_1_23 in the upper-body variant at 146 dp wide, with space above and below it.
    drawKikumaru(
        pattern = KikumaruPattern.PATTERN_1_23,
        variant = CharacterVariant.UpperBody,
        modifier = Modifier
            .padding(top = SpacingTokens.space28, bottom = SpacingTokens.space16)
            .width(146.dp)
    )
}

/**
 * Draws one answer as a bordered icon: the correct icon when true and the incorrect icon
 * otherwise.
 */
@Composable
private fun ResultMark(correct: Boolean,modifier: Modifier = Modifier) {
    val painter = painterResource(
        if (correct) ElementaryIcon.question_correct
        else ElementaryIcon.question_incorrect
    )
    // The caller's modifier comes first in the chain, so padding passed in (ResultMarkRow passes
    // space4) sits outside the border as a gap between marks. The space8 padding that follows the
    // border sits inside it, around the icon.
    Box(
        modifier = modifier
            .border(
                width = StrokeTokens.thin,
                color = ElementaryColorPalette.swatch5,
                shape = RadiusTokens.roundedCornerShape(RadiusTokens.radiusXs)
            )
            .padding(SpacingTokens.space8)
    ) {
        // requiredSize keeps the icon at 24 dp even when the parent's constraints are tighter or
        // looser. A null contentDescription means accessibility services do not announce it.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.requiredSize(24.dp)
        )
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun ResultMarkRow(answers: AccountRegisterDialogs, modifier: Modifier = Modifier) {
    // Wraps after seven marks per row. For example, ten answers give a row of seven and then a row
    // of three, both aligned to the start.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        maxItemsInEachRow = 7,
    ) {
        // Marks follow the order of results, which is the order collectUsageItems produced. An
        // empty list draws an empty row.
        for (answer in answers.results) {
            ResultMark(answer,Modifier.padding(SpacingTokens.space4))
        }
    }
}

/**
 * Keeps only usages whose onLessonSessionQuestionUsage is non-null, joins their answer usages in
 * order and takes each isCorrect. For example, A with answers (true, false), B with a null
 * question usage and C with answers (true) give [true, false, true], and B adds nothing. An empty
 * input gives an empty list.
 */
fun collectUsageItems(usages: List<LessonSessionContentUsage>): List<Boolean> {
    return usages
        .mapNotNull { it.onLessonSessionQuestionUsage }
        .flatMap { it.lessonSessionAnswerUsages }
        .map { it.isCorrect }
}
