/*
 * Declares one typed DataStore preferences key per stored setting, each a singleton that callers
 * pass instead of a raw name. Every object wraps a Preferences.Key built from a string name, which
 * comes from a DatastoreKey entry in all but one case. Its type parameter fixes whether the stored
 * value is a String, Long, Boolean or Int. Because the class is sealed, its subtypes are exactly
 * the objects here, so a when over PrefKey can be exhaustive.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import jp.ellanix.tara.core.preferences.DatastoreKey

/**
 * Stored data is found by the name inside store, not by the object's name. Renaming an object
 * keeps existing values, but changing a key string leaves values written earlier under the old
 * name unread.
 */
sealed class PrefKey<T>(val store: Preferences.Key<T>) {

    /**
     * Each of the six ServerEnv keys holds a String.
     */
    data object ServerEnvAyaApiBaseUrlKey : PrefKey<String>(stringPreferencesKey(DatastoreKey.SERVER_ENV_AYA_API_BASE_URL.value))

    data object ServerEnvAyaLearnBaseUrlKey : PrefKey<String>(stringPreferencesKey(DatastoreKey.SERVER_ENV_AYA_LEARN_BASE_URL.value))

    data object ServerEnvAyaManageBaseUrlKey : PrefKey<String>(stringPreferencesKey(DatastoreKey.SERVER_ENV_AYA_MANAGE_BASE_URL.value))

    data object ServerEnvTaraApiBaseUrlKey : PrefKey<String>(stringPreferencesKey(DatastoreKey.SERVER_ENV_TARA_API_BASE_URL.value))

    data object ServerEnvTaraLearnBaseUrlKey : PrefKey<String>(stringPreferencesKey(DatastoreKey.SERVER_ENV_TARA_LEARN_BASE_URL.value))

    data object ServerEnvDarklaunchV2BaseUrlKey : PrefKey<String>(stringPreferencesKey(DatastoreKey.SERVER_ENV_DARKLAUNCH_V2_BASE_URL.value))

    data object LastReportedAppExitTimeMillisKey : PrefKey<Long>(longPreferencesKey(DatastoreKey.LAST_REPORTED_APP_EXIT_TIME_MILLIS.value))

    data object PaymentErrorDialogLastShownMillisKey : PrefKey<Long>(longPreferencesKey(DatastoreKey.PAYMENT_ERROR_DIALOG_LAST_SHOWN_MILLIS.value))

    /**
     * This name is a string literal rather than a DatastoreKey value, so it is changed only here.
     */
    data object DoNotShowAgainAchievementBadgeStatusBarItemTooltipKey : PrefKey<Boolean>(booleanPreferencesKey("pref_key_do_not_show_again_achievement_badge_status_bar_item_tooltip"))

    data object NotificationPermissionAlreadyAskedKey : PrefKey<Boolean>(booleanPreferencesKey(DatastoreKey.NOTIFICATION_PERMISSION_ALREADY_ASKED.value))

    data object ElementaryHomeMissionPagerBubbleDismissedKey : PrefKey<Boolean>(booleanPreferencesKey(DatastoreKey.ELEMENTARY_HOME_MISSION_PAGER_BUBBLE_DISMISSED.value))

    data object elementaryLearningDrawingBubbleDismissedKey : PrefKey<Boolean>(booleanPreferencesKey(DatastoreKey.ELEMENTARY_LEARNING_DRAWING_BUBBLE_DISMISSED.value))

    data object StudyPushNotificationEnabledKey : PrefKey<Boolean>(booleanPreferencesKey(DatastoreKey.STUDY_PUSH_NOTIFICATION_ENABLED.value))

    /**
     * The storage name is HIGH_SCHOOL_PREPARATION_ALREADY_REMIND, and that entry, not the object
     * name, picks the Boolean read and written.
     */
    data object GalsaLinAlreadyRemindKey : PrefKey<Boolean>(booleanPreferencesKey(DatastoreKey.HIGH_SCHOOL_PREPARATION_ALREADY_REMIND.value))

    data object AyaPrNumberKey : PrefKey<Int>(intPreferencesKey(DatastoreKey.AYA_PR_NUMBER.value))

    data object TaraPrNumberKey : PrefKey<Int>(intPreferencesKey(DatastoreKey.TARA_PR_NUMBER.value))

    data object JuniorHighDoNotShowAgainLandenixGuideDialogKey : PrefKey<Boolean>(booleanPreferencesKey(DatastoreKey.JUNIOR_HIGH_DO_NOT_SHOW_AGAIN_LANDENIX_GUIDE_DIALOG.value))

    data object JuniorHighVideoInstructionFinishedCountKey : PrefKey<Int>(intPreferencesKey(DatastoreKey.JUNIOR_HIGH_VIDEO_INSTRUCTION_FINISHED_COUNT.value))

    data object ElementaryStartUpSoundMarkedShouldBePlayedMillisKey : PrefKey<Long>(longPreferencesKey(DatastoreKey.ELEMENTARY_START_UP_SOUND_MARKED_SHOULD_BE_PLAYED_MILLIS.value))

    /**
     * Stored under STUDY_ALARM_FEATURE_ENABLED, which identifies this Boolean on disk.
     */
    data object PrileRioFeatureEnabledKey : PrefKey<Boolean>(booleanPreferencesKey(DatastoreKey.STUDY_ALARM_FEATURE_ENABLED.value))

    data object JuniorHighInAppReviewAttemptCountKey : PrefKey<Int>(intPreferencesKey(DatastoreKey.JUNIOR_HIGH_IN_APP_REVIEW_ATTEMPT_COUNT.value))

    /**
     * Reads and writes the Boolean stored under
     * JUNIOR_HIGH_DO_NOT_SHOW_AGAIN_MISSION_ADJUST_GUIDE_DIALOG.
     */
    data object JuniorHighDoNotShowAgainBrivoZoGuideDialogKey : PrefKey<Boolean>(booleanPreferencesKey(DatastoreKey.JUNIOR_HIGH_DO_NOT_SHOW_AGAIN_MISSION_ADJUST_GUIDE_DIALOG.value))

    data object PromotionPushNotificationEnabledKey : PrefKey<Boolean>(booleanPreferencesKey(DatastoreKey.PROMOTION_PUSH_NOTIFICATION_ENABLED.value))

    data object DelayedDeeplinkUriKey : PrefKey<String>(stringPreferencesKey(DatastoreKey.DELAYED_DEEPLINK_URI.value))
}
