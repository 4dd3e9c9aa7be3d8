/*
 * Handles a tap on the last-studied lesson in the mission complete dialog for a subject and an
 * optional lesson code. It logs a button event, plays a sound, and then hands the same two values
 * unchanged to onCompleted.
 */
package jp.ellanix.tara.elementary.feature.home

import app.sound.SoundEffectPlayer
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.sound.SoundEffect

internal class MissionCompleteLessonAction(
    private val soundEffectPlayer: SoundEffectPlayer,
    private val onCompleted: (ElementarySubjectCode, String?) -> Unit,
) : (ElementarySubjectCode, String?) -> Unit {
    override fun invoke(
        subjectCode: ElementarySubjectCode,
        lessonCode: String?,
    ) {
        // The event name ends in the subject code's lowercased name, so each subject is logged as
        // its own button event under the logger screen info.
        AnalyticsLogger.logEvent(
            screenInfo = logger,
            component = FirebaseAnalyticsComponent.BUTTON,
            name = "mission-complete-dialog-last-studied-lesson-${subjectCode.name.lowercase()}",
        )
        // The sound and the logging both happen before onCompleted runs, so they take place even
        // if that callback navigates away.
        soundEffectPlayer.play(SoundEffect.ELEMENTARY_NORMAL)
        onCompleted(subjectCode, lessonCode)
    }
}
