package galsaFen.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ColorPalette
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.feature.alnoVio.galsaFen.PageRangeInput

/**
 * ページ範囲入力フィールド
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun PageEditField(
    value: String,
    prefix: Int,
    placeholder: Int,
    imeAction: ImeAction,
    onValueChanged: (String) -> Unit
) {
    // Focus is cleared from the Done key action below, which closes the keyboard after the last
    // field.
    val focusManager = LocalFocusManager.current
    // The interaction source is remembered so the decoration box gets the same instance on every
    // recomposition instead of a new one each time.
    val interactionSource = remember { MutableInteractionSource() }
    // Entered digits are right-aligned, and the 1.5em line height matches the placeholder and
    // prefix styles so all three texts sit on the same baseline.
    val textStyle = ContentColorTokens.body.copy(
        color = ColorPalette.textPrimary,
        textAlign = TextAlign.End,
        lineHeight = 1.5.em
    )
    // The IME action comes from the caller, so one field shows Next and the other shows Done.
    val keyboardOption = KeyboardOptions.Default.copy(
        keyboardType = KeyboardType.Text,
        imeAction = imeAction
    )
    // Only Done is handled here; a field created with ImeAction.Next gets the default Next
    // handling, which moves focus to the next field.
    val keyboardAction = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
        }
    )

    // The field is fully controlled: it shows only the value passed in, so the state lives with
    // the caller.
    BasicTextField(
        value = value,
        onValueChange = {
            if (it.isNumberOfThreeDigitsOrLess()) {
                // An edit is forwarded only if it passes the digit check; a rejected edit never
                // reaches the caller, so the field keeps showing the previous value, e.g. typing a
                // fourth digit after "123" leaves "123" on screen.
                onValueChanged(it)
            }
        },
        modifier = Modifier.fillMaxWidth(),
        readOnly = false,
        textStyle = textStyle,
        keyboardOptions = keyboardOption,
        keyboardActions = keyboardAction,
        singleLine = true,
        cursorBrush = SolidColor(AccentColors.primary),
        decorationBox = { innerTextField ->
            TextFieldDefaults.DecorationBox(
                value = value,
                innerTextField = innerTextField,
                enabled = true,
                singleLine = true,
                visualTransformation = VisualTransformation.None,
                interactionSource = interactionSource,
                isError = false,
                placeholder = {
                    Text(
                        text = stringResource(placeholder),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.End,
                        style = ContentColorTokens.body.copy(
                            color = ColorPalette.textPlaceholder,
                            lineHeight = 1.5.em
                        ),
                    )
                },
                prefix = {
                    Text(
                        text = stringResource(prefix),
                        style = ContentColorTokens.body.copy(
                            color = ColorPalette.textPrimary,
                            lineHeight = 1.5.em
                        ),
                    )
                },
                contentPadding = PaddingValues(vertical = Spacing.SIZE_16.size),
                container = {},
            )
        },
    )
}

/**
 * Draws one page range row with start and end fields; every change is reported to the callback
 * together with index, so the caller can update the matching range in its list.
 */
@Composable
internal fun PageRangeItem(
    range: PageRangeInput,
    index: Int,
    horizontalPadding: PageRangeHorizontalPadding,
    pageRangeItemCallback: PageRangeItemCallback
) {
    Column(
        modifier = Modifier
            .background(color = ColorPalette.white),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top divider separates this row from whatever is drawn above it.
        Border.Solid.size1(color = ColorPalette.divider)
        // Only the two input fields get the horizontal padding; the dividers and trash button stay
        // outside this inner column.
        Column(
            modifier = Modifier
                .padding(horizontal = horizontalPadding.value),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The start value is read from range.startPage and written back only through
            // onStartPageChanged, so the caller must store the new text for the field to change.
            PageEditField(
                value = range.startPage,
                prefix = ResourceIds.startPageLabel,
                placeholder = ResourceIds.startPagePlaceholder,
                imeAction = ImeAction.Next,
                onValueChanged = { pageRangeItemCallback.onStartPageChanged(index, it) }
            )

            Border.Solid.size1(color = ColorPalette.divider)

            // The end field uses Done, so finishing input here clears focus instead of moving on.
            PageEditField(
                value = range.endPage,
                prefix = ResourceIds.endPageLabel,
                placeholder = ResourceIds.endPagePlaceholder,
                imeAction = ImeAction.Done,
                onValueChanged = { pageRangeItemCallback.onEndPageChanged(index, it) }
            )
        }

        Border.Solid.size1(color = ColorPalette.divider)

        // The row at index 0 gets no trash button, so the first range cannot be removed from this
        // row; each later row shows one.
        if (index != 0) {
            TextButton(
                onClick = {
                    pageRangeItemCallback.onTrashClicked(index)
                },
            ) {
                Icon(
                    painter = painterResource(ResourceIds.trashIcon),
                    contentDescription = stringResource(ResourceIds.trashContentDescription),
                    tint = ColorPalette.textPrimary
                )
            }

            // This divider is drawn only together with the trash button, so the first row ends
            // with the divider above it.
            Border.Solid.size1(color = ColorPalette.divider)
        }
    }
}

/**
 * The string passes when it is empty or all ASCII digits and at most three characters long: "" and
 * "120" pass, while "1000" (four characters), "1a" and "-5" fail; an empty value is allowed so the
 * field can be cleared.
 */
private fun String.isNumberOfThreeDigitsOrLess(): Boolean = (isEmpty() || matches("[0-9]+".toRegex())) && length <= 3
