/*
 * Each tab pairs its label resource with the screen info used to track it. Profile comes first in
 * ordinal order.
 */
package jp.ellanix.tara.student.feature.mypage.composables

import androidx.annotation.StringRes
import app.resources.ResourceIds
import analytics.ScreenInfo

enum class MyPageTab(@StringRes val labelRes: Int, val screen: ScreenInfo) {
    Profile(ResourceIds.myPageProfileLabel, ScreenInfo("my-page-profile")),
    Settings(ResourceIds.myPageSettingsLabel, ScreenInfo("my-page-settings")),
}
