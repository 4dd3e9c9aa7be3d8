/*
 * Draws a read-only dropdown for choosing a grade. The anchor field shows an arrow that flips
 * while the menu is open. Open/closed state is kept locally. The selected grade comes from the
 * caller through selectedCode, and each choice goes back through onGradeSelected, so the caller
 * owns the selection. The selected item is highlighted by matching its label against the label
 * found for that code.
 */
package jp.ellanix.tara.elementary.feature.topicList.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import resources.DialogStrings
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.designsystem.painterResource
import androidx.compose.material3.ExperimentalMaterial3Api
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import app.elementary.query.MyElementarySubjectsAndGradesQuery

/**
 * Shows a dialog string resource in bold 16 text, for use as a heading wherever a composable slot
 * accepts it.
 */
internal val gradeSelectDropdownText: @Composable () -> Unit = {
    Text(
        text = stringResource(DialogStrings.dialog_judgment_overview_start),
        style = ElementaryBoldTextStyle.Size16,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun GradeSelectDropdown(
    grades: List<MyElementarySubjectsAndGradesQuery.LowerElementaryGrade>,
    selectedCode: String?,
    onGradeSelected: (code: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps this flag across recompositions. It is toggled by the box and cleared on
    // dismiss or item click.
    var expanded by remember { mutableStateOf(false) }
    // Moves the arrow between 0° and 180° over 300 ms, so it points up while the menu is open.
    val trailingIconDegree by animateFloatAsState(
        targetValue = if (expanded) 180f else 0f,
        animationSpec = tween(durationMillis = 300),
        label = "trailingIconDegree",
    )

    // The callback flips the current value and ignores the value it is handed.
    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = !expanded },
        modifier = modifier,
    ) {
        // The decoration box and the outlined container share this source, so both see the same
        // focus and press state.
        val interactionSource = remember { MutableInteractionSource() }
        // The field is read-only and drops edits. menuAnchor makes this 200 dp field the point the
        // menu opens from.
        BasicTextField(
            value = "",
            onValueChange = {},
            modifier = Modifier
                .menuAnchor()
                .width(200.dp),
            readOnly = true,
            textStyle = ElementaryBoldTextStyle.getBoldSize16(),
            decorationBox = { innerTextField ->
                TextFieldDefaults.DecorationBox(
                    value = "",
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    isError = false,
                    placeholder = {},
                    trailingIcon = {
                        Icon(
                            painter = painterResource(ElementaryIcon.down),
                            contentDescription = null,
                            modifier = Modifier.rotate(trailingIconDegree),
                        )
                    },
                    colors = TextFieldDefaults.colors(
                        focusedTrailingIconColor = ElementaryColorPalette.swatch30,
                        unfocusedTrailingIconColor = ElementaryColorPalette.swatch30,
                        focusedPlaceholderColor = ElementaryColorPalette.swatch30,
                        unfocusedPlaceholderColor = ElementaryColorPalette.swatch30,
                    ),
                    contentPadding = PaddingValues(
                        start = SpacingTokens.horizontalPadding,
                        top = SpacingTokens.verticalPadding,
                        bottom = SpacingTokens.verticalPadding,
                    ),
                    // Outlined border drawn around the plain text field decoration.
                    container = {
                        OutlinedTextFieldDefaults.ContainerBox(
                            enabled = true,
                            isError = false,
                            interactionSource = interactionSource,
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedBorderColor = ElementaryColorPalette.swatch30,
                                unfocusedBorderColor = ElementaryColorPalette.swatch30,
                            ),
                            shape = RadiusTokens.roundedCornerShape(RadiusTokens.radiusXs),
                            focusedBorderThickness = 2.dp,
                            unfocusedBorderThickness = 2.dp,
                        )
                    },
                )
            },
        )

        // A null selectedCode or a code with no matching grade yields an empty label.
        val selectedGradeLabel = grades.find { it.code == selectedCode }?.label.orEmpty()
        // The dropdown menu takes its corner shape from the extraSmall theme shape.
        MaterialTheme(
            shapes = MaterialTheme.shapes.copy(extraSmall = RoundedCornerShape(8.dp)),
        ) {
            // The white background covers the whole menu surface behind the items.
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.background(color = Color.White),
            ) {
                // Highlighting compares labels, not codes. Grades sharing a label are all
                // highlighted together, and when no code matches, only a grade with an empty label
                // would be.
                grades.forEach { grade ->
                    val isSelected = grade.label == selectedGradeLabel
                    // The menu closes before the callback runs. The highlight changes only once
                    // the caller passes back the new code.
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = grade.label,
                                style = ElementaryBoldTextStyle.getBoldSize16(),
                            )
                        },
                        onClick = {
                            expanded = false
                            onGradeSelected(grade.code)
                        },
                        modifier = Modifier.background(
                            color = if (isSelected) {
                                // Background of the selected row. All other rows stay white.
                                ElementaryColorPalette.swatch24
                            } else {
                                Color.White
                            },
                        ),
                        colors = MenuDefaults.itemColors(
                            textColor = if (isSelected) {
                                // Text colour of the selected row, set apart from the colour used
                                // for unselected rows.
                                ElementaryColorPalette.swatch30
                            } else {
                                ElementaryColorPalette.swatch9
                            },
                        ),
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                    )
                }
            }
        }
    }
}
