/*
 * Holds fixed composable lambdas for lazy list items on the profile screen, each drawing one
 * shared divider. As object properties, the same lambda instances are reused on every access. Only
 * dividerAboveMissionSetting passes a string to Divider.
 */
package mypage.profile.composables

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import mypage.common.MyPageCommonComposables

internal object ComposableSingletons {
    val profileSectionOne: @Composable LazyItemScope.() -> Unit = {
        MyPageCommonComposables.Divider()
    }

    val profileSectionTwo: @Composable LazyItemScope.() -> Unit = {
        MyPageCommonComposables.Divider()
    }

    val profileSectionThree: @Composable LazyItemScope.() -> Unit = {
        MyPageCommonComposables.Divider()
    }

    val dividerAboveMissionSetting: @Composable LazyItemScope.() -> Unit = {
        MyPageCommonComposables.Divider("DividerAboveMissionSetting")
    }

    val profileSectionFive: @Composable LazyItemScope.() -> Unit = {
        MyPageCommonComposables.Divider()
    }
}
