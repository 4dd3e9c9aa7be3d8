/*
 * Names the parameter keys sent with events, each as its value string. LESSON_STATUS sends just
 * status rather than a lesson-prefixed key.
 */
package jp.ellanix.tara.core.logger

/**
 * Karte に記録される [Event] のパラメーターの定義。
 */
enum class KarteParam(val value: String) {
    TARA_APP_VERSION_NUMBER("tara_app_version_number"),
    LESSON_STATUS("status"),
    LESSON_CODE("lesson_code"),
    COURSE_CODE("course_code"),
    IS_STUDY_PUSH_NOTIFICATION_ACTIVE("is_study_push_notification_active"),
    IS_PROMOTION_PUSH_NOTIFICATION_ACTIVE("is_promotion_push_notification_active"),
}
