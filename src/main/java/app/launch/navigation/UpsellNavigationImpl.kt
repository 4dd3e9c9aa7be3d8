/*
 * Picks the upsell activity that matches the distribution platform reported by the provider. It
 * builds that activity's intent with the requested screen kind and starts it in a new task.
 */
package app.launch.navigation

import android.content.Context
import android.content.Intent
import app.distribution.DistributionPlatformProvider
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.schema.DistributionPlatform
import jp.ellanix.tara.student.feature.upsell.AmazonUpsellActivity
import jp.ellanix.tara.student.feature.upsell.UpsellActivity
import navigation.UpsellNavigation

class UpsellNavigationImpl(
    private val context: Context,
    private val distributionPlatformProvider: DistributionPlatformProvider
) : UpsellNavigation {
    override fun showUpsell(screenKind: ScreenKindEnum) {
        val pf = distributionPlatformProvider.get()

        // The when is used as an expression with no else branch, so every DistributionPlatform
        // value needs its own case here.
        val intent: Intent = when (pf) {
            DistributionPlatform.GOOGLE -> {
                UpsellActivity.createIntent(
                    context = context,
                    screenKindEnum = screenKind
                )
            }

            DistributionPlatform.AMAZON -> {
                AmazonUpsellActivity.createIntent(
                    context = context,
                    screenKindEnum = screenKind
                )
            }
        }

        // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when the context is not an Activity,
        // such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
