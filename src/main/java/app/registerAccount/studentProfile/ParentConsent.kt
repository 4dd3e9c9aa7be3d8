/*
 * Adds one form section to a lazy list where the user toggles parent consent; the caller keeps the
 * value, passes it in on each recomposition and receives each change through the callbacks.
 */
package app.registerAccount.studentProfile

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import resources.StringResources
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterComposables
import inputbox.Switch as ToggleSwitch
import androidx.compose.foundation.lazy.LazyListScope

/**
 * The section never stores the flag itself, so the switch and title only show a new value after
 * the caller recomposes with it.
 */
internal fun LazyListScope.parentConsent(
    parentConsent: Boolean,
    onParentConsentCheckedChanged: (Boolean) -> Unit,
    onFormFocused: () -> Unit,
) {
    // The section always occupies exactly one list item, whatever the flag is.
    item {
        // The test tag lets UI tests find this section, and the extra slot is given an empty
        // lambda so it shows nothing.
        AccountFormLayout(
            modifier = Modifier.testTag("AccountRegisterStudentProfileComposables.ParentConsent"),
            title = {
                AccountRegisterComposables.title(
                    stringResource(StringResources.parentConsentTitle),
                    parentConsent,
                    true,
                )
            },
            extra = {},
            content = {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) gives the text only the width left after the switch, so a long
                    // description wraps instead of pushing the switch off the row.
                    Text(
                        text = stringResource(StringResources.parentConsentDescription),
                        modifier = Modifier.fillMaxWidth().weight(1f),
                        style = TypographyTokens.body.copy(color = ChipColors.text),
                    )
                    ToggleSwitch(
                        checked = parentConsent,
                        onCheckedChange = {
                            // Report the new value, then mark the form as focused.
                            onParentConsentCheckedChanged(it)
                            onFormFocused()
                        },
                    )
                }
            },
        )
    }
}
