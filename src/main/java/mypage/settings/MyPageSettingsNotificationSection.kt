/*
 * Shows a notification settings block in a top-padded column: a headline, two rows that each pair
 * a label with a switch, and a note below them. The caller owns both checked values and gets the
 * requested new value through the matching callback. Nothing is stored here, so each switch shows
 * whatever value is passed in on the next recomposition.
 */
package mypage.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import app.resources.ResourceIds
import inputbox.Switch
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import mypage.common.MyPageCommonComposables

@Composable
internal fun MyPageSettingsNotificationSection(
    isChecked: Boolean,
    isPromotionNotificationChecked: Boolean,
    onStudyPushNotificationCheckedChanged: (Boolean) -> Unit,
    onPromotionPushNotificationCheckedChanged: (Boolean) -> Unit,
) {
    Column(modifier = Modifier.padding(top = Spacing.SIZE_8.size)) {
        MyPageCommonComposables.Headline(
            stringResource(ResourceIds.notificationSectionTitle)
        )
        // A tap on the row sends the inverse of isChecked, and the switch sends its own new value,
        // so both go through the same callback. For example, when isChecked is true, a row tap
        // calls the callback with false.
        MyPageCommonComposables.DataTable.OneLine(
            text = stringResource(ResourceIds.studyPushNotificationLabel),
            onClick = { onStudyPushNotificationCheckedChanged(!isChecked) },
            trailingContent = {
                Switch(
                    checked = isChecked,
                    onCheckedChange = onStudyPushNotificationCheckedChanged,
                )
            }
        )
        // This row follows the same pattern but is keyed to isPromotionNotificationChecked. When
        // that value is false, tapping the row or the switch asks the caller for true.
        MyPageCommonComposables.DataTable.OneLine(
            text = stringResource(ResourceIds.promotionPushNotificationLabel),
            onClick = { onPromotionPushNotificationCheckedChanged(!isPromotionNotificationChecked) },
            trailingContent = {
                Switch(
                    checked = isPromotionNotificationChecked,
                    onCheckedChange = onPromotionPushNotificationCheckedChanged,
                )
            }
        )
        Text(
            text = stringResource(ResourceIds.notificationSectionNote),
            style = ContentColorTokens.bodyStyle(),
            color = ChipColors.textColor(),
            modifier = Modifier.padding(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_8.size),
        )
    }
}
