/*
 * Enumerates the preference keys, each constant pairing a name used in code with the string stored
 * under it.
 */
package jp.ellanix.tara.core.preferences

/**
 * Data saved earlier stays under the old string, so renaming a constant is harmless but editing a
 * value detaches the key from existing data.
 */
enum class DatastoreKey(val value: String) {
    ELEMENTARY_HOME_MISSION_PAGER_BUBBLE_DISMISSED("pref_key_elementary_home_mission_pager_bubble_dismissed"),
    ELEMENTARY_LEARNING_DRAWING_BUBBLE_DISMISSED("pref_key_elementary_learning_drawing_bubble_dismissed"),
    /**
     * The stored string names a last start-up sound time and lacks the elementary prefix the
     * constant uses.
     */
    ELEMENTARY_START_UP_SOUND_MARKED_SHOULD_BE_PLAYED_MILLIS("pref_key_last_start_up_sound_marked_should_be_played_millis"),
    NOTIFICATION_PERMISSION_ALREADY_ASKED("pref_key_notification_permission_already_asked"),
    /**
     * This string and the next three drop the junior_high part of their constant names.
     */
    JUNIOR_HIGH_VIDEO_INSTRUCTION_FINISHED_COUNT("pref_key_video_instruction_finished_count"),
    JUNIOR_HIGH_IN_APP_REVIEW_ATTEMPT_COUNT("pref_key_in_app_review_attempt_count"),
    JUNIOR_HIGH_DO_NOT_SHOW_AGAIN_MISSION_ADJUST_GUIDE_DIALOG("pref_key_do_not_show_again_mission_adjust_guide_dialog"),
    JUNIOR_HIGH_DO_NOT_SHOW_AGAIN_LANDENIX_GUIDE_DIALOG("pref_key_do_not_show_again_landenix_guide_dialog"),
    PAYMENT_ERROR_DIALOG_LAST_SHOWN_MILLIS("pref_key_payment_error_dialog_last_shown_millis"),
    /**
     * These two strings start with prefs_key_, unlike the pref_key_ prefix that most others use.
     */
    STUDY_PUSH_NOTIFICATION_ENABLED("prefs_key_study_push_notification_enabled"),
    PROMOTION_PUSH_NOTIFICATION_ENABLED("prefs_key_promotion_push_notification_enabled"),
    STUDY_ALARM_FEATURE_ENABLED("pref_key_study_alarm_feature_enabled"),
    LAST_REPORTED_APP_EXIT_TIME_MILLIS("pref_key_last_reported_app_exit_time_millis"),
    SERVER_ENV_TARA_API_BASE_URL("pref_key_server_env_tara_api_base_url"),
    SERVER_ENV_TARA_LEARN_BASE_URL("pref_key_server_env_tara_learn_base_url"),
    SERVER_ENV_AYA_API_BASE_URL("pref_key_server_env_aya_api_base_url"),
    SERVER_ENV_AYA_LEARN_BASE_URL("pref_key_server_env_aya_learn_base_url"),
    SERVER_ENV_AYA_MANAGE_BASE_URL("pref_key_server_env_aya_manage_base_url"),
    SERVER_ENV_DARKLAUNCH_V2_BASE_URL("pref_key_server_env_darklaunch_v2_base_url"),
    TARA_PR_NUMBER("pref_key_tara_pr_number"),
    AYA_PR_NUMBER("pref_key_aya_pr_number"),
    DELAYED_DEEPLINK_URI("pref_key_delayed_deeplink_uri"),
    /**
     * This string lacks the key_ part that the other prefixes carry.
     */
    HIGH_SCHOOL_PREPARATION_ALREADY_REMIND("pref_high_school_preparation_already_remind"),
}
