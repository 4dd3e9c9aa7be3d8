/*
 * Implements learning navigation by building LearningActivity intents and starting them from the
 * held context. Each of the three entry points uses a different builder, so they pass different
 * sets of extras.
 */
package app.navigation2

import android.content.Context
import navigation.LearningNavigation
import jp.ellanix.tara.core.logger.LearningReferrer
import jp.ellanix.tara.student.feature.learn.LearningActivity
import analytics.ScreenInfo

internal class LearningNavigator(
    private val context: Context,
) : LearningNavigation {
    /**
     * Named arguments map unitCode to missionId, shouldRestart to restudy and source to
     * tarasearchRefValue.
     */
    override fun openLearning(
        lessonCode: String,
        topicCode: String,
        unitCode: String?,
        shouldRestart: Boolean,
        learningReferrer: LearningReferrer,
        source: String?,
        screenInfo: ScreenInfo?,
    ) {
        // A null unitCode is passed on as the mission id, and null source or screenInfo
        // is passed unchanged.
        val intent = LearningActivity.buildIntent(
            context = context,
            lessonCode = lessonCode,
            topicCode = topicCode,
            missionId = unitCode,
            restudy = shouldRestart,
            learningReferrer = learningReferrer,
            tarasearchRefValue = source,
            previousScreenInfo = screenInfo,
        )
        context.startActivity(intent)
    }

    /**
     * Takes no arguments, so the onboarding intent carries only what its builder adds from the
     * context.
     */
    override fun openLearningHome() {
        val intent = LearningActivity.buildOnboardingIntent(context)
        context.startActivity(intent)
    }

    /**
     * The parameters list topicCode before lessonCode, the reverse of openLearning, but the named
     * arguments below still pair each code with its own builder parameter.
     */
    override fun openLearningWithReferrer(
        topicCode: String,
        lessonCode: String,
        shouldRestart: Boolean,
        screenInfo: ScreenInfo?,
        learningReferrer: LearningReferrer,
    ) {
        // The intent is built with the application context but started from the held context; no
        // unit code or source is passed on this path.
        context.startActivity(
            LearningActivity.buildElementaryIntent(
                context = context.applicationContext,
                lessonCode = lessonCode,
                topicCode = topicCode,
                restudy = shouldRestart,
                previousScreenInfo = screenInfo,
                learningReferrer = learningReferrer,
            )
        )
    }
}
