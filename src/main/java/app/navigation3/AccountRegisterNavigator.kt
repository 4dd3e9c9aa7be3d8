/*
 * Opens the account registration screen by starting the intent that AccountRegisterActivity builds
 * from the held Context.
 */
package app.navigation3

import navigation.AccountRegisterNavigation
import android.content.Context
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterActivity

class AccountRegisterNavigator(
    private val context: Context
) : AccountRegisterNavigation {

    override fun openAccountRegister() {
        val intent = AccountRegisterActivity.createIntent(context)
        context.startActivity(intent)
    }
}
