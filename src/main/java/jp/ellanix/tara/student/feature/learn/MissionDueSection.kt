package jp.ellanix.tara.student.feature.learn

import app.graphql.elementary.StartLessonSessionMutation

/** What starting a lesson session answered: a started session, or the authorization error's reason (e.g. a required plan). */
sealed class MissionDueSection {
    data class Started(val lessonSession: StartLessonSessionMutation.LessonSession) : MissionDueSection()

    /**
     * No session is started in this case; the screen has only the reason to act on.
     */
    data class AlnoVioKindSelectViewState(val reason: StartLessonSessionMutation.Reason) : MissionDueSection()
}
