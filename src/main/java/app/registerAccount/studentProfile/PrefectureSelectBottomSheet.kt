/*
 * Shows prefectures in a modal bottom sheet and reports which one the user picks. Each time the
 * screen resumes it is tracked. The sheet body adds one picker row per prefecture. A row click
 * logs an analytics event, closes the sheet through the sheet's done callback, and then passes the
 * prefecture to the caller's callback.
 */
package app.registerAccount.studentProfile

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import app.elbetia.ModalBottomSheetComposableUtils
import androidx.lifecycle.compose.LifecycleEventEffect as LifecycleEffectHandler
import app.resources.ResourceIds
import androidx.compose.ui.res.stringResource
import analytics.ScreenInfo
import app.ui.list.PickerListItem
import jp.ellanix.tara.core.schema.aya.AccountRegisterPrefecture

/**
 * The resume tracker and the row click logger both read this value, so they report the same
 * screen.
 */
private val screenName = ScreenInfo("account-register-student-profile-prefecture-picker")

fun getScreenName(): ScreenInfo = screenName

@Composable
fun PrefectureSelectBottomSheet(
  prefectureList: List<AccountRegisterPrefecture>,
  onPrefectureClick: (AccountRegisterPrefecture) -> Unit,
  onDismiss: () -> Unit,
) {
  // Fires on every ON_RESUME event, so returning to the screen tracks it again.
  LifecycleEffectHandler(
    event = Lifecycle.Event.ON_RESUME,
    onEvent = ScreenResumeLogger,
  )
  val bottomSheetUtils = ModalBottomSheetComposableUtils

  bottomSheetUtils.bottomSheet(
    sheetState = bottomSheetUtils.rememberGeneralModalBottomSheetState(),
    title = stringResource(ResourceIds.prefecture_picker_title),
    onDismiss = onDismiss,
  ) { scope, onDone ->
    // Closes the sheet before passing the chosen prefecture on.
    scope.bindPrefectureItems(
      list = prefectureList,
      onPrefectureClick =
          PrefectureClickHandler(
            onDone = onDone,
            onPrefectureClick = onPrefectureClick,
          )::onPrefectureSelected,
    )
  }
}

fun LazyListScope.bindPrefectureItems(
    list: List<AccountRegisterPrefecture>,
    onPrefectureClick: (AccountRegisterPrefecture) -> Unit,
) = addPrefectureItems(prefectures = list, onPrefectureClick = onPrefectureClick)

private fun LazyListScope.addPrefectureItems(
    prefectures: List<AccountRegisterPrefecture>,
    onPrefectureClick: (AccountRegisterPrefecture) -> Unit,
) {
    // Every row gets the same content type, so rows can reuse one another's layouts.
    items(
      count = prefectures.size,
      contentType = NullKeySelector,
    ) { index ->
      val prefecture = prefectures[index]
      PickerListItem(
        title = prefecture.name,
        onClick = PrefectureSelectAction(
          onPrefectureClick = onPrefectureClick,
          prefecture = prefecture,
        ),
      )
    }
}
