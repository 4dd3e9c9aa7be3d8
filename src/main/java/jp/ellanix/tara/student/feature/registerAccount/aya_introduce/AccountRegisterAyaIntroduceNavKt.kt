/*
 * Registers the route as an activity destination that launches
 * AccountRegisterAyaIntroduceActivity, and lets a NavController navigate to it.
 */
package jp.ellanix.tara.student.feature.registerAccount.aya_introduce

import androidx.navigation.NavGraphBuilder
import androidx.navigation.activity
import app.elementary.ui.navigateTo as navigateToWithDefaults
import androidx.navigation.NavController as o_2

fun NavGraphBuilder.registerRoute() {
    // An empty typeMap is enough because the route object carries no arguments.
    activity<AccountRegisterAyaIntroduceRoute>(
        typeMap = emptyMap()
    ) {
        activityClass = AccountRegisterAyaIntroduceActivity::class
    }
}

internal fun o_2.composeRoute() {
    navigateToWithDefaults(AccountRegisterAyaIntroduceRoute)
}
