/*
 * Maps each loggable event to the event_name string held in value. Constant names and strings
 * often differ, so code must send value and not name; for example, MISSION_DETAIL_SHOWN sends
 * mission_top.
 */
package jp.ellanix.tara.core.logger

/**
 * Firebase Analytics に記録される [event_name] の実装。
 */
enum class FirebaseAnalyticsEvent(val value: String) {
    // ミッションの表示
    MISSIONS_SHOWN_HOME("mission_imp_home"),
    /**
     * The three MISSIONS_SHOWN_ constants share the mission_imp_ prefix and differ only by the
     * screen suffix: home, list or course_detail.
     */
    MISSIONS_SHOWN_MISSION_LIST("mission_imp_list"),
    MISSIONS_SHOWN_COURSE_DETAIL("mission_imp_course_detail"),
    MISSION_DETAIL_SHOWN("mission_top"),
    /**
     * Extends the mission_top string of the line above with _lesson_imp.
     */
    MISSION_DETAIL_LESSON("mission_top_lesson_imp"),

    COMMON_CLICK_EVENT("common_click_event"),

    // 休憩
    SUSPEND_LEARNING("suspend_learning"),

    // テキストダウンロード
    TEXT_DOWNLOAD("text_download"),

    EXECUTE_REVIEW_REQUEST_API("execute_review_request_api"),

    // 授業配信
    LEARNING_SHOWN("learning_shown"),

    // 学習レポート
    STARTED_LESSON_SESSION_FROM_STUDY_REPORT("started_lesson_session_from_study_report"),

    // 小学生コース
    ELEMENTARY_MISSION_ALL_COMPLETE_IMP("elementary_mission_all_complete_imp"),
    ELEMENTARY_MISSION_IS_EMPTY_IMP("elementary_mission_is_empty_imp"),
    ELEMENTARY_FINISH_FAMILY_DRAWING("elementary_finish_family_drawing"),
    ELEMENTARY_STUDY_ALARM_SETTINGS("elementary_study_alarm_settings"),

    // AB テスト
    AB_TESTING_EXPERIMENT("ab_testing_experiment"),

    // スクリーン測定
    SCREEN_METRICS("screen_metrics"),
}
