/*
 * Starts the router activity from the injected context, either with a plain intent or, for
 * restartRouter, with the intent built by createClearTaskIntent.
 */
package app.launch.navigation

import android.content.Context
import jp.ellanix.tara.original.router.RouterActivity
import navigation.RouterNavigation

class RouterNavigationImpl(
    private val context: Context
) : RouterNavigation {
    override fun openRouter() {
        val intent = RouterActivity.createIntent(
            from = context
        )
        context.startActivity(intent)
    }

    override fun restartRouter() {
        val intent = RouterActivity.createClearTaskIntent(context = context)
        context.startActivity(intent)
    }
}
