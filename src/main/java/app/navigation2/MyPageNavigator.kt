/*
 * Opens the my-page screen in one of three forms, each from its own MyPageActivity intent factory,
 * started from the held context.
 */
package app.navigation2

import android.content.Context
import navigation.MyPageRoutes
import jp.ellanix.tara.student.feature.mypage.MyPageActivity

internal class MyPageNavigator(private val context: Context) : MyPageRoutes {
    override fun openMyPage() {
        context.startActivity(MyPageActivity.createIntent(context))
    }

    /**
     * Differs from openMyPage only in which factory builds the intent.
     */
    override fun openMyPageTab() {
        context.startActivity(MyPageActivity.createIntentForTab(context))
    }

    override fun openMyPageSettings() {
        context.startActivity(MyPageActivity.createSettingsIntent(context))
    }
}
