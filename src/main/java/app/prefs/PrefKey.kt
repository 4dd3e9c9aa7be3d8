package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import jp.ellanix.tara.core.preferences.DatastoreKey

/**
 * Each object wraps the DataStore key it reads and writes, so the key's type (string, long,
 * boolean or int) fixes what a stored value can be. Two objects built from the same name string
 * would address the same entry.
 */
sealed class PrefKey(val store: Preferences.Key<*>) {

    data object ServerEnvAyaApiBaseUrl : PrefKey(stringPreferencesKey(DatastoreKey.SERVER_ENV_AYA_API_BASE_URL.value))

    data object ServerEnvAyaLearnBaseUrl : PrefKey(stringPreferencesKey(DatastoreKey.SERVER_ENV_AYA_LEARN_BASE_URL.value))

    data object ServerEnvAyaManageBaseUrl : PrefKey(stringPreferencesKey(DatastoreKey.SERVER_ENV_AYA_MANAGE_BASE_URL.value))

    data object ServerEnvTaraApiBaseUrl : PrefKey(stringPreferencesKey(DatastoreKey.SERVER_ENV_TARA_API_BASE_URL.value))

    data object ServerEnvTaraLearnBaseUrl : PrefKey(stringPreferencesKey(DatastoreKey.SERVER_ENV_TARA_LEARN_BASE_URL.value))

    /**
     * Holds an epoch time in milliseconds as a long; an int key under the same name would not read
     * this value back.
     */
    data object LastReportedAppExitTimeMillis : PrefKey(longPreferencesKey(DatastoreKey.LAST_REPORTED_APP_EXIT_TIME_MILLIS.value))

    data object PaymentErrorDialogLastShownMillis : PrefKey(longPreferencesKey(DatastoreKey.PAYMENT_ERROR_DIALOG_LAST_SHOWN_MILLIS.value))

    /**
     * This key is built from a literal name rather than a DatastoreKey value, so renaming the
     * literal orphans any flag already saved under the old name.
     */
    data object DoNotShowAgainAchievementBadgeStatusBarItemTooltip : PrefKey(booleanPreferencesKey("pref_key_do_not_show_again_achievement_badge_status_bar_item_tooltip"))

    data object NotificationPermissionAlreadyAsked : PrefKey(booleanPreferencesKey(DatastoreKey.NOTIFICATION_PERMISSION_ALREADY_ASKED.value))

    data object ElementaryHomeMissionPagerBubbleDismissed : PrefKey(booleanPreferencesKey(DatastoreKey.ELEMENTARY_HOME_MISSION_PAGER_BUBBLE_DISMISSED.value))

    data object ElementaryLearningDrawingBubbleDismissed : PrefKey(booleanPreferencesKey(DatastoreKey.ELEMENTARY_LEARNING_DRAWING_BUBBLE_DISMISSED.value))

    data object StudyPushNotificationEnabled : PrefKey(booleanPreferencesKey(DatastoreKey.STUDY_PUSH_NOTIFICATION_ENABLED.value))

    data object GalsaLinAlreadyRemind : PrefKey(booleanPreferencesKey(DatastoreKey.HIGH_SCHOOL_PREPARATION_ALREADY_REMIND.value))

    data object AyaPrNumber : PrefKey(intPreferencesKey(DatastoreKey.AYA_PR_NUMBER.value))

    data object TaraPrNumber : PrefKey(intPreferencesKey(DatastoreKey.TARA_PR_NUMBER.value))

    data object JuniorHighDoNotShowAgainLandenixGuideDialog : PrefKey(booleanPreferencesKey(DatastoreKey.JUNIOR_HIGH_DO_NOT_SHOW_AGAIN_LANDENIX_GUIDE_DIALOG.value))

    /**
     * Counts finished video instructions as an int; incrementing past Int.MAX_VALUE wraps to a
     * negative number.
     */
    data object JuniorHighVideoInstructionFinishedCount : PrefKey(intPreferencesKey(DatastoreKey.JUNIOR_HIGH_VIDEO_INSTRUCTION_FINISHED_COUNT.value))

    data object ElementaryStartUpSoundMarkedShouldBePlayedMillis : PrefKey(longPreferencesKey(DatastoreKey.ELEMENTARY_START_UP_SOUND_MARKED_SHOULD_BE_PLAYED_MILLIS.value))

    data object PrileRioFeatureEnabled : PrefKey(booleanPreferencesKey(DatastoreKey.STUDY_ALARM_FEATURE_ENABLED.value))

    /**
     * Counts in-app review attempts as an int, under the same overflow limit as the other int
     * counters.
     */
    data object JuniorHighInAppReviewAttemptCount : PrefKey(intPreferencesKey(DatastoreKey.JUNIOR_HIGH_IN_APP_REVIEW_ATTEMPT_COUNT.value))

    data object JuniorHighDoNotShowAgainBrivoZoGuideDialog : PrefKey(booleanPreferencesKey(DatastoreKey.JUNIOR_HIGH_DO_NOT_SHOW_AGAIN_MISSION_ADJUST_GUIDE_DIALOG.value))

    data object PromotionPushNotificationEnabled : PrefKey(booleanPreferencesKey(DatastoreKey.PROMOTION_PUSH_NOTIFICATION_ENABLED.value))

    /**
     * Stores the deeplink as a string; callers must parse it and handle an absent entry.
     */
    data object DelayedDeeplinkUri : PrefKey(stringPreferencesKey(DatastoreKey.DELAYED_DEEPLINK_URI.value))
}
