/*
 * Shows a fixed-size dialog in which a title animation and a character animation play together;
 * once the character animation finishes, the character fades out and two subject buttons fade in.
 * The parent tracks the character composition's playback progress and turns it into two
 * complementary visibility flags, one for CharacterAnimation and one for
 * MissionCompletedDialogContent. Either button dismisses the dialog and then reports its subject
 * with the last studied topic code, if there is one.
 */
package feature.home.composable

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.elementary.ui.ElementaryDialog
import app.elementary.ui.ScrollableDialogContent
import app.elementary.widgets.MainButton
import app.lesson.adapter.LastStudiedTopicLessonsFragment
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.elementary.common.designSystem.atoms.MainButton.Size as MainButtonSize
import jp.ellanix.tara.elementary.common.designSystem.atoms.MainButton.Style as MainButtonStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import app.elementary.resources.DialogAnimations
import app.elementary.resources.DialogStrings

/**
 * Loads the title composition from a raw resource and plays it scaled to the full width. It has no
 * visibility flag, so it stays composed for as long as the dialog is open.
 */
@Composable
private fun AnimatedTitle() {
    val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(DialogAnimations.TITLE))
    LottieAnimation(
        composition = composition,
        contentScale = ContentScale.FillWidth,
    )
}

/**
 * Only the exit is customised: when visible turns false, the character fades out over 1000 ms
 * instead of vanishing at once. The composition is passed in so the parent can also read its
 * progress.
 */
@Composable
private fun CharacterAnimation(
    modifier: Modifier,
    visible: Boolean,
    composition: LottieComposition?,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        exit = fadeOut(tween(1000)),
    ) {
        LottieAnimation(
            composition = composition,
            contentScale = ContentScale.FillWidth,
        )
    }
}

@Composable
fun MissionCompletedDialog(
    lastStudiedTopicLessonsFragment: LastStudiedTopicLessonsFragment,
    onClickNavigateToLastStudiedLesson: (ElementarySubjectCode, String?) -> Unit,
    onDismissMissionCompleteDialog: () -> Unit,
) {
    ElementaryDialog(
        onDismiss = onDismissMissionCompleteDialog,
        modifier = Modifier.width(680.dp).height(600.dp),
    ) {
        // The composition is loaded here rather than inside CharacterAnimation, so the same
        // instance feeds both the drawn animation and the progress value below.
        val composition by rememberLottieComposition(spec = LottieCompositionSpec.RawRes(DialogAnimations.CHARACTER))
        // Progress runs from 0 to 1 over one playback and drives both visibility flags.
        val progress by animateLottieCompositionAsState(composition)
        // The children are stacked in draw order (title, character, buttons), all anchored to the
        // top centre. The 140 dp top padding on the content places the buttons below the title
        // area.
        Box(contentAlignment = Alignment.TopCenter) {
            AnimatedTitle()
            // The character fades out and the buttons fade in once the character animation has played through.
            CharacterAnimation(Modifier.padding(top = SpacingTokens.space24), progress != 1f, composition)
            // The two flags are exact complements. For example, progress 0.98 keeps the character
            // shown and the buttons hidden, while 1f flips both in the same frame, so the 1000 ms
            // fade-out overlaps the 3000 ms fade-in.
            MissionCompletedDialogContent(
                progress == 1f,
                {
                    onDismissMissionCompleteDialog()
                    // The dialog is dismissed before navigating, so it is not left open over the
                    // lesson screen. The topic code is null when no lesson has been studied in
                    // arithmetic, and the callback must accept that.
                    onClickNavigateToLastStudiedLesson(
                        ElementarySubjectCode.ARITHMETIC,
                        lastStudiedTopicLessonsFragment.arithmeticLastStudiedLesson?.topicCode,
                    )
                },
                {
                    onDismissMissionCompleteDialog()
                    // Same order as the arithmetic button: dismiss first, then navigate with a
                    // possibly null Japanese topic code.
                    onClickNavigateToLastStudiedLesson(
                        ElementarySubjectCode.JAPANESE,
                        lastStudiedTopicLessonsFragment.japaneseLastStudiedLesson?.topicCode,
                    )
                },
                Modifier.padding(top = 140.dp).fillMaxWidth(),
            )
        }
    }
}

/**
 * Fades the two subject buttons in over 3000 ms once visible becomes true. The footer is empty, so
 * both buttons sit in the scrollable content area, centred and spaced 16 dp apart.
 */
@Composable
private fun MissionCompletedDialogContent(
    visible: Boolean,
    onClickArithmetic: () -> Unit,
    onClickJapanese: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(tween(3000)),
    ) {
        ScrollableDialogContent(
            footer = {},
            content = {
                Column(
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    MainButton(
                        text = stringResource(DialogStrings.ARITHMETIC_BUTTON),
                        onClick = onClickArithmetic,
                        size = MainButtonSize.Large,
                        style = MainButtonStyle.Filled,
                    )
                    MainButton(
                        text = stringResource(DialogStrings.JAPANESE_BUTTON),
                        onClick = onClickJapanese,
                        size = MainButtonSize.Large,
                        style = MainButtonStyle.Filled,
                    )
                }
            },
        )
    }
}
