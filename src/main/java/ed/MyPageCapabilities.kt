/*
 * Decides which my-page settings apply. Notifications depend only on a GOOGLE distribution
 * platform, and sound, lesson and line are all enabled together only for the junior_high screen
 * kind.
 */
package ed

import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.schema.DistributionPlatform

data class MyPageCapabilities(
    val notification: Boolean,
    val sound: Boolean,
    val lesson: Boolean,
    val line: Boolean
) {
    companion object {
        fun create(distributionPlatform: DistributionPlatform, screenKindEnum: ScreenKindEnum) =
            MyPageCapabilities(
                notification = distributionPlatform == DistributionPlatform.GOOGLE,
                sound = screenKindEnum == ScreenKindEnum.junior_high,
                lesson = screenKindEnum == ScreenKindEnum.junior_high,
                line = screenKindEnum == ScreenKindEnum.junior_high
            )
    }
}
