/*
 * Draws the pieces of the account registration screens: a four-step progress stepper, a round icon
 * badge and a title row with a status pill. The title function puts the private pill beside its
 * text and lines both up on their text baselines. The stepper draws one line behind a row of four
 * step columns. Each column asks a callback for its circle state, and the state picks the circle's
 * fill, border and content. The caller passes only the current step count, and every state is
 * worked out from it on each recomposition.
 */
package jp.ellanix.tara.student.feature.registerAccount

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.brand.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.ErrorColors
import jp.ellanix.tara.original.common.designSystem.token.AccentColors as HighlightColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens as TextStyleTokens
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import app.resources.ResourceIds

/**
 * Groups the composables under one name so callers write AccountRegisterComposables.stepper and so
 * on; the object holds no state.
 */
internal object AccountRegisterComposables {
    /**
     * Status pill whose fill and text are chosen with the same order of checks, so an error always
     * wins over selection. For example, hasError and isSelected both true give the error colour
     * and the error text.
     */
    @Composable
    private fun label(
        modifier: Modifier = Modifier,
        hasError: Boolean,
        isSelected: Boolean,
    ) {
        Box(
            modifier = modifier
                .defaultMinSize(minHeight = 24.dp)
                .background(
                    color = when {
                        hasError -> ErrorColors.primary
                        isSelected -> HighlightColors.primary
                        else -> ColorPalette.neutral
                    },
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The caller's modifier (such as baseline alignment) applies only to the Box.
            Text(
                text = when {
                    hasError -> stringResource(ResourceIds.title_label_error)
                    isSelected -> stringResource(ResourceIds.title_label_selected)
                    else -> stringResource(ResourceIds.title_label_default)
                },
                modifier = Modifier.padding(horizontal = Spacing.SIZE_8.size),
                style = TypographyTokens.label.copy(
                    color = ChipColors.onLabel,
                ),
            )
        }
    }

    /**
     * Draws four fixed steps, marking them from count. Count 2 marks steps 1 and 2 done, step 3
     * current and step 4 default; the default 0 makes step 1 current. Any count of 4 or more marks
     * all four done, and a negative count leaves all four default.
     */
    @Composable
    fun stepper(
        modifier: Modifier = Modifier,
        count: Int = 0,
    ) {
        // The width 224dp is exactly four 56dp step columns, so SpaceBetween leaves no extra gap
        // and the steps sit side by side.
        Box(
            modifier = modifier.width(224.dp),
        ) {
            // Drawn first, so the circles in the Row paint over it. The 16dp top inset is half the
            // 32dp circle, which puts the line level with the circles' middles.
            Border.Solid.Line(
                modifier = Modifier.padding(
                    start = Spacing.SIZE_16.size,
                    end = Spacing.SIZE_16.size,
                    top = 16.dp,
                ),
                color = BorderColors.subtle,
            )

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The index runs only from 0 to 3, so the else branch below is never reached.
                repeat(4) {
                    val text = when (it) {
                        0 -> stringResource(ResourceIds.stepper_step_1)
                        1 -> stringResource(ResourceIds.stepper_step_2)
                        2 -> stringResource(ResourceIds.stepper_step_3)
                        3 -> stringResource(ResourceIds.stepper_step_4)
                        else -> throw IllegalStateException()
                    }

                    step(
                        index = it,
                        title = text,
                        // Steps before [count] are done, the one at [count] is the current one.
                        onStateOf = { index ->
                            when {
                                index in 0..<count -> CircleState.DONE
                                index == count -> CircleState.CURRENT
                                else -> CircleState.DEFAULT
                            }
                        },
                    )
                }
            }
        }
    }

    /**
     * One step column: the circle shows the step number counted from 1 (index + 1), and the title
     * sits below it.
     */
    @Composable
    private fun step(
        index: Int,
        title: String,
        onStateOf: (Int) -> CircleState,
    ) {
        Column(
            modifier = Modifier.width(56.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            stepCircle(
                state = onStateOf(index),
                number = index + 1,
            )

            Text(
                text = title,
                modifier = Modifier.padding(top = Spacing.SIZE_4.size),
                style = TextStyleTokens.caption.copy(
                    color = ChipColors.secondary,
                ),
            )
        }
    }

    /**
     * The modifier chain draws the fill, then the ring, then fixes the size at 32dp. Only CURRENT
     * gets a ring of Border.width, and the other states use a 0dp border.
     */
    @Composable
    private fun stepCircle(
        state: CircleState,
        number: Int,
    ) {
        Box(
            modifier = Modifier
                .background(
                    color = when (state) {
                        CircleState.DONE -> AccentColors.primary
                        CircleState.CURRENT -> ColorPalette.surface
                        CircleState.DEFAULT -> ColorPalette.inactive
                    },
                    shape = CircleShape,
                )
                .border(
                    width = when (state) {
                        CircleState.CURRENT -> Border.width
                        else -> 0.dp
                    },
                    shape = CircleShape,
                    color = BorderColors.strong,
                )
                .size(32.dp),
            contentAlignment = Alignment.Center,
        ) {
            // DONE shows a 16dp check image in place of the number. That is why the inner colour
            // choice only handles CURRENT and DEFAULT and throws for anything else.
            when (state) {
                CircleState.DONE -> Image(
                    painter = painterResource(JuniorHighIcon.stepper_check),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                )
                else -> Text(
                    text = number.toString(),
                    style = TextStyleTokens.number.copy(
                        color = when (state) {
                            CircleState.CURRENT -> ChipColors.primary
                            CircleState.DEFAULT -> ColorPalette.surface
                            else -> throw IllegalStateException()
                        },
                    ),
                )
            }
        }
    }

    /**
     * Visual state of one step circle, derived in stepper from the step index and count.
     */
    private enum class CircleState {
        DONE,
        CURRENT,
        DEFAULT,
    }

    /**
     * A 96dp tinted circle with the 72dp image centred inside, which leaves a 12dp margin on each
     * side. The null contentDescription marks the image as decorative for accessibility services.
     */
    @Composable
    fun icon(
        icon: JuniorHighIcon,
        modifier: Modifier = Modifier,
    ) {
        Box(
            modifier = modifier
                .size(96.dp)
                .background(
                    color = AccentColors.background,
                    shape = CircleShape,
                ),
            contentAlignment = Alignment.Center,
        ) {
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(72.dp),
            )
        }
    }

    /**
     * Row of the status pill followed by the title text. Both children use alignByBaseline, so
     * their first text baselines line up even though the pill has a minimum height of 24dp.
     */
    @Composable
    fun title(
        label: String,
        hasError: Boolean,
        isSelected: Boolean,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
        ) {
            // This call resolves to the private composable, not to the String parameter of the
            // same name, because a String cannot be invoked.
            label(
                modifier = Modifier.alignByBaseline(),
                hasError = hasError,
                isSelected = isSelected,
            )

            Text(
                text = label,
                modifier = Modifier.padding(start = Spacing.SIZE_8.size).alignByBaseline(),
                style = TypographyTokens.title.copy(
                    color = ChipColors.primary,
                ),
            )
        }
    }
}
