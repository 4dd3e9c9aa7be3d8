/*
 * Opens the news screen by starting the intent from NewsActivity.newIntent with the held Context.
 */
package app.navigation3

import navigation.NewsNavigation
import android.content.Context
import jp.ellanix.tara.student.feature.news.NewsActivity

class NewsNavigator(
    private val context: Context
) : NewsNavigation {

    override fun openNews() {
        val intent = NewsActivity.newIntent(context)
        context.startActivity(intent)
    }
}
