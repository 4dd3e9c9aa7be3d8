/*
 * Records taps on the home screen as analytics events, and each method tags its event with
 * HomeFragment.screen() and a component kind. Every method except logDraneFenClick sends a fixed
 * button event name through MissionAnalytics.logScreenEvent. logDraneFenClick sends a card event
 * through AnalyticsLogger.logScreenComponentEvent, with topic and lesson parameters. Neither
 * object holds state, so the methods can be called in any order and any number of times.
 */
package app.analytics.event

import analytics.mission.MissionAnalytics
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.FirebaseAnalyticsParam
import jp.ellanix.tara.original.feature.home.HomeFragment

object HomeAnalyticsLogger {
    /**
     * The event sent is "header-regular-exam", which does not match the method name; renaming the
     * method leaves the logged event name unchanged.
     */
    fun logAlnoVioHeaderClick() {
        MissionAnalytics.logScreenEvent(
            screen = HomeFragment.screen(),
            component = FirebaseAnalyticsComponent.BUTTON,
            event = "header-regular-exam",
        )
    }

    fun logLandenixHeaderClick() {
        MissionAnalytics.logScreenEvent(
            screen = HomeFragment.screen(),
            component = FirebaseAnalyticsComponent.BUTTON,
            event = "header-landenix",
        )
    }

    fun logStudyStreakHeaderClick() {
        MissionAnalytics.logScreenEvent(
            screen = HomeFragment.screen(),
            component = FirebaseAnalyticsComponent.BUTTON,
            event = "header-study-streak",
        )
    }

    /**
     * Positions are sent one-based as strings: a topicIndex of 0 and a lessonIndex of 2 become "1"
     * and "3". Callers must pass zero-based indices, or the logged positions come out one too
     * high.
     */
    fun logDraneFenClick(
        topicCode: String,
        lessonCode: String,
        topicIndex: Int,
        lessonIndex: Int,
    ) {
        AnalyticsLogger.logScreenComponentEvent(
            screen = HomeFragment.screen(),
            component = FirebaseAnalyticsComponent.CARD,
            event = "lesson-curation",
            params = listOf(
                FirebaseAnalyticsParam.TOPIC_CODE to topicCode,
                FirebaseAnalyticsParam.LESSON_CODE to lessonCode,
                FirebaseAnalyticsParam.CURATION_TOPIC_POSITION to "${topicIndex + 1}",
                FirebaseAnalyticsParam.CURATION_LESSON_POSITION to "${lessonIndex + 1}",
            ),
        )
    }

    fun logAutoScheduleDialogClick() {
        MissionAnalytics.logScreenEvent(
            screen = HomeFragment.screen(),
            component = FirebaseAnalyticsComponent.BUTTON,
            event = "regular-exam-schedule-dialog-auto-schedule"
        )
    }

    fun logManualScheduleDialogClick() {
        MissionAnalytics.logScreenEvent(
            screen = HomeFragment.screen(),
            component = FirebaseAnalyticsComponent.BUTTON,
            event = "regular-exam-schedule-dialog-manual-schedule"
        )
    }

    fun logScrollToDraneFenClick() {
        MissionAnalytics.logScreenEvent(
            screen = HomeFragment.screen(),
            component = FirebaseAnalyticsComponent.BUTTON,
            event = "scroll-to-lesson-curation"
        )
    }

    /**
     * Groups the two buttons of the guide dialog; their events carry the same home screen value as
     * the outer object's events.
     */
    object LandenixGuideAnalyticsLogger {
        fun logGuideStartClick() {
            MissionAnalytics.logScreenEvent(
                screen = HomeFragment.screen(),
                component = FirebaseAnalyticsComponent.BUTTON,
                event = "landenix-guide-dialog-start"
            )
        }

        fun logGuideLaterClick() {
            MissionAnalytics.logScreenEvent(
                screen = HomeFragment.screen(),
                component = FirebaseAnalyticsComponent.BUTTON,
                event = "landenix-guide-dialog-later"
            )
        }
    }
}
