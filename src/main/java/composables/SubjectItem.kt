package composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import inputbox.Switch
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.original.common.designSystem.token.Illustration
import jp.ellanix.tara.original.common.designSystem.token.Spacing

/**
 * One subject row of the mission subject sheet (written from its caller, the sheet's fixed row):
 * the subject's illustration and a switch, laid out like the sheet's other subject rows.
 */
@Composable
fun SubjectItem(
    subject: SubjectCode,
    checked: Boolean,
    onCheckedChanged: (Boolean) -> Unit,
) {
    // At least 80 dp high, to line up with the sheet's other rows. SpaceBetween puts the
    // illustration at the start and the switch at the end.
    Row(
        modifier = Modifier
            .heightIn(min = 80.dp)
            .fillMaxWidth()
            .padding(Spacing.SIZE_16.size),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Illustration.Subject(subjectCode = subject)
        // Shows checked as given and only reports taps.
        Switch(checked = checked, onCheckedChange = onCheckedChanged)
    }
}

/** The fixed row's code: a reading of the name ("JN" spells Japanese); the schema has no other code for it. */
val SubjectCode.Companion.J_JN1: SubjectCode get() = SubjectCode.JAPANESE
