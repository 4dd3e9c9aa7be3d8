/*
 * Declares how other features open learning: a full call with an optional unit, source and screen
 * info, a shorter call with referrer and screen info, and one for the learning home.
 */
package navigation

import analytics.ScreenInfo
import jp.ellanix.tara.core.logger.LearningReferrer

/** Opens lessons in the learning screen (impl app/navigation2/LearningNavigator). */
interface LearningNavigation {
    fun openLearning(
        lessonCode: String,
        topicCode: String,
        unitCode: String?,
        shouldRestart: Boolean,
        learningReferrer: LearningReferrer,
        source: String? = null,
        screenInfo: ScreenInfo? = null,
    )

    fun openLearningHome()

    /**
     * The topic code comes before the lesson code here, the reverse of openLearning.
     */
    fun openLearningWithReferrer(
        topicCode: String,
        lessonCode: String,
        shouldRestart: Boolean,
        screenInfo: ScreenInfo?,
        learningReferrer: LearningReferrer,
    )
}
