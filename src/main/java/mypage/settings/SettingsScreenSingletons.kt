/*
 * Holds prebuilt lazy-list item lambdas for the settings screen: two headlines that differ only in
 * their string resource, and a divider. As object fields they can be passed to item calls as
 * stable instances rather than as fresh lambdas on every composition.
 */
package mypage.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import mypage.common.MyPageCommonComposables

object SettingsScreenSingletons {
    val settingsHeadlineItem: @Composable (LazyItemScope.() -> Unit) =
        @Composable {
            MyPageCommonComposables.Headline(stringResource((ResourceIds.settingsHeadline)))
        }

    val dividerItem: @Composable (LazyItemScope.() -> Unit) =
        @Composable {
            MyPageCommonComposables.Divider()
        }

    val lowerHeadlineItem: @Composable (LazyItemScope.() -> Unit) =
        @Composable {
            MyPageCommonComposables.Headline(stringResource((ResourceIds.settingsLowerHeadline)))
        }
}
