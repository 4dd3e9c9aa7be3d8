/*
 * Opens the search activity by building its intent through TaraSearchActivity.createIntent and
 * starting it from the injected context, without adding intent flags.
 */
package app.launch.navigation

import android.content.Context
import android.content.Intent
import jp.ellanix.tara.original.feature.taraSearch.TaraSearchActivity
import navigation.TaraSearchNavigation

class TaraSearchNavigationImpl(
    private val context: Context
) : TaraSearchNavigation {
    override fun openTaraSearch() {
        val intent: Intent = TaraSearchActivity.createIntent(
            context = context
        )
        context.startActivity(intent)
    }
}
