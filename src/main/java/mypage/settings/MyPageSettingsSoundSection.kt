/*
 * Shows a sound settings block: a headline and one row whose switch reflects the caller's
 * isChecked value.
 */
package mypage.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import inputbox.Switch
import mypage.common.MyPageCommonComposables

@Composable
internal fun MyPageSettingsSoundSection(isChecked: Boolean, onSoundEffectEnabledChanged: (Boolean) -> Unit) {
    Column {
        MyPageCommonComposables.Headline(
            stringResource(ResourceIds.soundSectionTitle)
        )
        // A row tap reports !isChecked, and the switch reports its new value, both through
        // onSoundEffectEnabledChanged. The switch moves only after the caller passes back the
        // updated value.
        MyPageCommonComposables.DataTable.OneLine(
            text = stringResource(ResourceIds.soundEffectLabel),
            onClick = { onSoundEffectEnabledChanged(!isChecked) },
            trailingContent = {
                Switch(
                    checked = isChecked,
                    onCheckedChange = onSoundEffectEnabledChanged,
                )
            },
        )
    }
}
