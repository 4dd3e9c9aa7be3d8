/*
 * Opens the Google Play Services open-source license menu as an explicit activity intent from the
 * held context.
 */
package app.navigation2

import android.content.Context
import android.content.Intent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import navigation.OssLicensesRoutes

internal class OssLicensesNavigator(private val context: Context) : OssLicensesRoutes {
    override fun openOssLicenses() {
        context.startActivity(Intent(context, OssLicensesMenuActivity::class.java))
    }
}
