/*
 * Maps each tracked event to its event_name string in value. The three elementary constants add an
 * elementary_ prefix to the strings of their counterparts, as in elementary_lesson_complete.
 */
package jp.ellanix.tara.core.logger

/**
 * Karte に記録される [event_name] の実装。
 */
enum class KarteEvent(val value: String) {
    TARA_APP_INFO("tara_app_info"),
    ONBOARDING_END("onboarding_end"),
    MISSION_ALL_COMPLETE("mission_all_complete"),
    LESSON_COMPLETE("lesson_complete"),
    PUSH_NOTIFICATION_SETTINGS("push_notification_settings"),
    TARA_LINE_POPUP("tara_line_popup"),

    // 小学生コース
    ELEMENTARY_LESSON_COMPLETE("elementary_lesson_complete"),
    ELEMENTARY_MISSION_ALL_COMPLETE("elementary_mission_all_complete"),
    ELEMENTARY_ONBOARDING_END("elementary_onboarding_end"),
}
