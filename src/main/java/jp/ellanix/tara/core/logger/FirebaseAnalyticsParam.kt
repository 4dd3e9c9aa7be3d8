/*
 * Lists the parameter keys attached to analytics events, each sent as the string in value. Value
 * strings are not unique: several experiment keys reuse a string already held by a general key. A
 * lookup from string back to constant can therefore match two entries.
 */
package jp.ellanix.tara.core.logger

/**
 * Firebase Analytics に記録される [Event] のパラメーターの定義。
 */
enum class FirebaseAnalyticsParam(val value: String) {
    SCREEN_NAME("screen_name"),
    COMPONENT_NAME("component_name"),

    KARTE_USER_ID("karte_user_id"),
    STUDENT_ID("student_id"),
    APPSFLYER_UID("appsflyer_uid"),
    WEBVIEW_VERSION("webview_version"),
    SCREEN_REFERRER("screen_referrer"),

    /**
     * Sends plain action, the same string as EXPERIMENT_ACTION, so a lookup by string matches
     * both.
     */
    SUSPEND_LEARNING_ACTION("action"),

    LESSON_SESSION_ID("lesson_session_id"),
    IMP_TIME_MILLIS("imp_time_millis"),

    MISSION_TOP_IMP_TIME_MILLIS("mission_top_imp_time_millis"),

    // ミッションパラメータ
    MISSION_ID("mission_id"),
    MISSION_TYPE("mission_type"),
    /**
     * MISSION_POSITION and MISSION_LESSON_REMAIN_COUNT drop the mission prefix and send position
     * and remain_count.
     */
    MISSION_POSITION("position"),
    MISSION_LESSON_REMAIN_COUNT("remain_count"),
    MISSION_STATUS("mission_status"),
    MISSION_RECOMMEND_REFERRER("mission_recommend_referrer"),
    COURSE_CODE("course_code"),
    BUNDLE_CODE("bundle_code"),
    TOPIC_CODE("topic_code"),
    LESSON_CODE("lesson_code"),
    LESSON_POSITION("lesson_position"),
    LESSON_RECOMMEND_REFERRER("lesson_recommend_referrer"),
    SUBJECT("subject"),
    GRADE_CODE("grade_code"),

    // ダウンロード
    DOWNLOAD_TYPE("download_type"),
    DOWNLOAD_FILENAME("download_filename"),
    DOWNLOAD_SCREEN("download_screen"),

    REVIEW_CHALLENGE_TIMES("review_challenge_times"),

    // 授業検索
    CONTENT_SEARCH_REF_VALUE("tarasearch_ref_value"),
    CONTENT_SEARCH_KEYWORD("keyword"),

    STUDY_REPORT_TYPE("study_report_type"),

    LEARNING_REFERRER("learning_referrer"),

    URL("url"),

    // 家族の絵
    FAMILY_DRAWING_CHILD_DECORATIONS("child_decorations"),
    FAMILY_DRAWING_PARENT_DECORATIONS("parent_decorations"),

    // 学習アラーム
    STUDY_ALARM_FEATURE_ENABLED("alarm_enabled"),
    /**
     * The two grant keys gain an android_ prefix in their strings, which their constant names
     * lack.
     */
    STUDY_ALARM_NOTIFICATION_GRANTED("android_notification_enabled"),
    STUDY_ALARM_ALARMS_AND_REMINDERS_GRANTED("android_alarms_and_reminders_enabled"),
    /**
     * There is one key per weekday, Monday through Sunday, each named day_time, such as
     * friday_time for STUDY_ALARM_FRIDAY_TIME.
     */
    STUDY_ALARM_MONDAY_TIME("monday_time"),
    STUDY_ALARM_TUESDAY_TIME("tuesday_time"),
    STUDY_ALARM_WEDNESDAY_TIME("wednesday_time"),
    STUDY_ALARM_THURSDAY_TIME("thursday_time"),
    STUDY_ALARM_FRIDAY_TIME("friday_time"),
    STUDY_ALARM_SATURDAY_TIME("saturday_time"),
    STUDY_ALARM_SUNDAY_TIME("sunday_time"),

    // 定期テスト対策
    REGULAR_EXAM_ID("regular_exam_id"),

    // 授業カテゴリー
    CURATION_TOPIC_POSITION("curation_topic_position"),
    CURATION_LESSON_POSITION("curation_lesson_position"),

    // AB テスト
    EXPERIMENT_ID("experiment_id"),
    EXPERIMENT_VARIANT("variant"),
    EXPERIMENT_ACTION("action"),
    EXPERIMENT_TOPIC_LABEL_CODE("topic_label_code"),
    /**
     * EXPERIMENT_TOPIC_CODE, EXPERIMENT_SUBJECT, EXPERIMENT_MISSION_ID and EXPERIMENT_LESSON_CODE
     * reuse the strings of TOPIC_CODE, SUBJECT, MISSION_ID and LESSON_CODE.
     */
    EXPERIMENT_TOPIC_CODE("topic_code"),
    EXPERIMENT_FROM("from"),
    EXPERIMENT_SUBJECT("subject"),
    EXPERIMENT_MISSION_ID("mission_id"),
    EXPERIMENT_LESSON_CODE("lesson_code"),
    EXPERIMENT_EARNED_BADGE("earned_badge"),
}
