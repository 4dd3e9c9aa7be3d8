/*
 * Builds the form text inputs: normalInputBox puts an optional label above a full-width,
 * single-line outlined field and passes value, error flag, keyboard settings and visual
 * transformation straight through. The field keeps no text of its own; the caller must feed each
 * onValueChange result back as value, or typing shows nothing. passwordInputBox delegates to it
 * with a trailing text button whose caption follows the transformation passed in, and whose tap
 * only calls onVisibilityToggle, so the caller must swap the transformation itself.
 */
package inputbox

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import resources.R

/** A one-line text input with an optional label and placeholder, written from the login and registration forms' calls. */
@Composable
fun normalInputBox(
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    value: String,
    label: String? = null,
    placeholder: String? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    onValueChange: (String) -> Unit,
    testTag: String? = null,
    trailing: @Composable (() -> Unit)? = null,
) {
    Column(modifier = modifier) {
        // With a null label nothing is emitted above the field, so no space is reserved for it.
        label?.let { Text(text = it) }
        // textFieldModifier comes first in the chain, then fillMaxWidth, then a semantics block
        // that sets the test tag only when one is given; a null tag leaves the node untagged.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = textFieldModifier.fillMaxWidth().semantics { testTag?.let { this.testTag = it } },
            placeholder = placeholder?.let { { Text(text = it) } },
            isError = isError,
            singleLine = true,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            visualTransformation = visualTransformation,
            trailingIcon = trailing,
        )
    }
}

/** The password variant: the toggle switches between masked and plain text. */
@Composable
fun passwordInputBox(
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    value: String,
    label: String? = null,
    placeholder: String? = null,
    isError: Boolean = false,
    visualTransformation: VisualTransformation,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onValueChange: (String) -> Unit,
    onVisibilityToggle: () -> Unit,
    testTag: String? = null,
) = normalInputBox(
    modifier = modifier,
    textFieldModifier = textFieldModifier,
    value = value,
    label = label,
    placeholder = placeholder,
    isError = isError,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    visualTransformation = visualTransformation,
    onValueChange = onValueChange,
    testTag = testTag,
    trailing = {
        TextButton(onClick = onVisibilityToggle) {
            // The caption is picked by the transformation's type: while the text is masked by
            // PasswordVisualTransformation it shows the show string, and any other transformation
            // shows the hide string.
            Text(stringResource(if (visualTransformation is PasswordVisualTransformation) R.string.student_password_show else R.string.student_password_hide))
        }
    },
)
