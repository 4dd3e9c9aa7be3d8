/*
 * Opens the GalsaLin screen by starting the intent GalsaLinActivity builds, using the Context
 * given at construction.
 */
package app.navigation3

import navigation.GalsaLinNavigation
import android.content.Context
import jp.ellanix.tara.student.feature.galsaLin.GalsaLinActivity

class GalsaLinNavigator(
    private val context: Context
) : GalsaLinNavigation {

    override fun openGalsaLin() {
        val intent = GalsaLinActivity.createIntent(context)
        context.startActivity(intent)
    }
}
