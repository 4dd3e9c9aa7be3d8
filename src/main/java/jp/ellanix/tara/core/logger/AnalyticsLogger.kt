/*
 * Sends each analytics event to two places: the object from R6.a_2.a(Q6.c_2.a) gets the name and a
 * Bundle, and EventSender.send gets the name and a String map. logScreenEvent and
 * logParameterizedEvent both go through logEventWithParams. logExperiment goes through logEvent,
 * and logJsonEvent calls both places itself. The set and clear methods only call
 * setDefaultEventParameters on the R6 object and never reach EventSender.
 */
package jp.ellanix.tara.core.logger

import analytics.AnalyticsEvent
import analytics.EventSender
import analytics.ParameterizedEvent
import analytics.ScreenInfo
import android.os.Bundle
import androidx.core.os.bundleOf
import jp.ellanix.tara.core.logger.experiment.FirebaseAnalyticsForExperiment
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

object AnalyticsLogger {

internal fun setStudentId(studentId: String) {
    // The student id is a default parameter, so the methods below never pass it themselves;
    // clearStudentId writes an empty string to the same key.
    R6.a_2.a(Q6.c_2.a).setDefaultEventParameters(bundleOf(FirebaseAnalyticsParam.STUDENT_ID.value to studentId))
}

// The elementary study report calls it with these argument names (screen, component, param).
internal fun logScreenComponentEvent(screen: ScreenInfo, component: FirebaseAnalyticsComponent, param: String) =
    logScreenComponentEvent(screenInfo = screen, firebaseAnalyticsComponent = component, suffix = param)

/**
 * 画面名・コンポーネント名・suffixを結合したコンポーネント名でクリックイベントを送る
 */
internal fun logScreenComponentEvent(
    screenInfo: ScreenInfo,
    firebaseAnalyticsComponent: FirebaseAnalyticsComponent,
    suffix: String,
    extraParams: List<Pair<FirebaseAnalyticsParam, String>> = emptyList(),
) {
    // Example: screen "home", component "button" and suffix "tap" give the component name
    // "home_button_tap". An empty suffix leaves a trailing underscore. extraParams are added after
    // the two pairs.
    logEventWithParams(
        FirebaseAnalyticsEvent.COMMON_CLICK_EVENT,
        listOf(
            FirebaseAnalyticsParam.SCREEN_NAME to screenInfo.value,
            FirebaseAnalyticsParam.COMPONENT_NAME to listOf(
                screenInfo.value,
                firebaseAnalyticsComponent.value,
                suffix
            ).joinToString("_")
        ) + extraParams
    )
}

internal fun logScreenEvent(
    screenInfo: ScreenInfo?,
    event: AnalyticsEvent
) {
    // A missing screen goes to df.a_2.a.c wrapped in MissingScreenInfoException, and nothing is
    // logged.
    if (screenInfo == null) {
        df.a_2.a.c(MissingScreenInfoException(event))
        return
    }
    logScreenComponentEvent(
        screenInfo = screenInfo,
        firebaseAnalyticsComponent = event.component,
        suffix = event.act,
        extraParams = event.params
    )
}

internal fun logEvent(
    event: FirebaseAnalyticsEvent,
    params: Bundle?
) {
    R6.a_2.a(Q6.c_2.a).logEvent(event.value, params)
    // Values are converted with toString, so a Long such as the experiment id arrives as text and
    // a null value as "null". A null bundle sends an empty map.
    EventSender.send(
        eventName = event.value,
        params = params?.keySet()?.associateWith { params.get(it).toString() } ?: emptyMap()
    )
}

internal fun logEventWithParams(
    event: FirebaseAnalyticsEvent,
    params: List<Pair<FirebaseAnalyticsParam, String>> = emptyList()
) {
    R6.a_2.a(Q6.c_2.a).logEvent(
        event.value,
        Bundle().apply {
            // distinct drops only pairs equal in both key and value. For a repeated key with
            // different values, putString here and associate below both keep the last one.
            params.distinct().forEach { putString(it.first.value, it.second) }
        }
    )
    EventSender.send(
        eventName = event.value,
        params = params.distinct().associate { it.first.value to it.second }
    )
}

internal fun logParameterizedEvent(
    event: ParameterizedEvent
) {
    logEventWithParams(
        event.event,
        event.params
    )
}

internal fun setKarteUserId(karteVisitorId: String) {
    R6.a_2.a(Q6.c_2.a).setDefaultEventParameters(bundleOf(FirebaseAnalyticsParam.KARTE_USER_ID.value to karteVisitorId))
}

internal fun setAppsFlyerUid(appsFlyerUid: String) {
    R6.a_2.a(Q6.c_2.a).setDefaultEventParameters(bundleOf(FirebaseAnalyticsParam.APPSFLYER_UID.value to appsFlyerUid))
}

internal fun clearStudentId() {
    R6.a_2.a(Q6.c_2.a).setDefaultEventParameters(bundleOf(FirebaseAnalyticsParam.STUDENT_ID.value to ""))
}

/**
 * Any exception while decoding the LogParam list, such as malformed JSON, is passed to df.a_2.a.c
 * and gives null.
 */
internal fun toBundle(json: Json, jsonString: String): Bundle? {
    return try {
        Bundle().apply {
            json.decodeFromString(ListSerializer(LogParam.serializer()), jsonString).forEach { param ->
                putString(param.key, param.value)
            }
        }
    } catch (e: Exception) {
        df.a_2.a.c(e)
        null
    }
}

internal fun logJsonEvent(
    json: Json,
    eventName: String,
    jsonParams: String,
    screenInfo: ScreenInfo
) {
    val bundle = toBundle(json, jsonParams)
    // If decoding fails, the event is dropped instead of being sent without parameters.
    if (bundle != null) {
        // This is set after decoding, so it replaces any screen name key taken from the JSON.
        bundle.putString(FirebaseAnalyticsParam.SCREEN_NAME.value, screenInfo.value)
        R6.a_2.a(Q6.c_2.a).logEvent(eventName, bundle)
        EventSender.send(
            eventName = eventName,
            params = bundle.keySet().associateWith { bundle.get(it).toString() }
        )
    }
}

/**
 * The variant is sent by its enum name (A or B), while the id and action use their value fields.
 * An extra parameter with the same key as an experiment key replaces it.
 */
@JvmStatic
fun logExperiment(
    experimentId: FirebaseAnalyticsForExperiment.LogId,
    action: FirebaseAnalyticsForExperiment.LogAction,
    variant: FirebaseAnalyticsForExperiment.LogVariant,
    extraParameters: Map<FirebaseAnalyticsParam, String> = emptyMap()
) {
    val bundle = bundleOf(
        FirebaseAnalyticsParam.EXPERIMENT_ID.value to experimentId.value,
        FirebaseAnalyticsParam.EXPERIMENT_ACTION.value to action.value,
        FirebaseAnalyticsParam.EXPERIMENT_VARIANT.value to variant.name
    )
    for ((key, value) in extraParameters) {
        bundle.putString(key.value, value)
    }
    logEvent(FirebaseAnalyticsEvent.AB_TESTING_EXPERIMENT, bundle)
}

internal fun setWebViewVersion(userAgent: String) {
    // 正規表現でChromeバージョンを抽出
    val regex = "Chrome/(\\d[\\d.]+\\d)".toRegex()
    // Group 1 must be at least three characters and must start and end with a digit.
    // "Chrome/1.2.3" gives "1.2.3", but "Chrome/99" does not match and leaves the default
    // parameter untouched.
    val matchResult = regex.find(userAgent)
    val chromeVersion = matchResult?.groups?.get(1)?.value
    if (chromeVersion != null) {
        R6.a_2.a(Q6.c_2.a).setDefaultEventParameters(bundleOf(FirebaseAnalyticsParam.WEBVIEW_VERSION.value to chromeVersion))
    }
}
}
