/*
 * Renders a dropdown-style field that opens the prefecture bottom sheet when tapped. The open flag
 * is saveable, so it survives configuration changes.
 */
package app.registerAccount.studentProfile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.resources.ResourceIds
import androidx.compose.ui.res.stringResource
import inputbox.DropdownInputBox
import jp.ellanix.tara.core.schema.aya.AccountRegisterPrefecture

@Composable
fun PrefectureSelector(
  value: String?,
  prefectures: List<AccountRegisterPrefecture>?,
  onFormFocused: () -> Unit,
  onPrefectureClick: (AccountRegisterPrefecture) -> Unit,
) {
  var expanded by rememberSaveable(init = ExpandedStateFactory)

  // While prefectures is null, the sheet stays hidden even when expanded is true. A tap made
  // before the data arrives shows nothing until the list loads.
  if (expanded && prefectures != null) {
    PrefectureSelectBottomSheet(
      prefectureList = prefectures,
      onPrefectureClick = onPrefectureClick,
      onDismiss = { expanded = false },
    )
  }

  DropdownInputBox(
    hint = stringResource(ResourceIds.prefecture_selector_label),
    value = value,
    onClick = {
      expanded = true
      onFormFocused()
    },
  )
}
