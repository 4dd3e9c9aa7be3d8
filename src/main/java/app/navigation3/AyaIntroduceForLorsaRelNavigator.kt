/*
 * Opens the AyaIntroduceForLorsaRel screen by asking that activity for its intent and starting it
 * from the Context given at construction.
 */
package app.navigation3

import navigation.AyaIntroduceForLorsaRelNavigation
import android.content.Context
import jp.ellanix.tara.student.feature.lorsaRel.AyaIntroduceForLorsaRelActivity

class AyaIntroduceForLorsaRelNavigator(
    private val context: Context
) : AyaIntroduceForLorsaRelNavigation {

    override fun openAyaIntroduceForLorsaRel() {
        val intent = AyaIntroduceForLorsaRelActivity.createIntent(context)
        context.startActivity(intent)
    }
}
