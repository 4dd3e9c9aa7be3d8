/*
 * Wraps click callbacks so that each click logs an analytics screen event, plays an optional
 * sound, and then runs the callback with its arguments unchanged. Each overload reads the sound
 * effector and the screen info from composition locals. It remembers the wrapper keyed on
 * effector, event, effect and callback. The overloads differ in callback arity and in whether the
 * event may be null.
 */
package app.elementary.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.sound.SoundEffectorProvider
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.sound.SoundEffect
import analytics.AnalyticsEvent

/**
 * Three-argument form: the event is required, and the effect has no default, so callers must pass
 * a sound or null.
 */
@Composable
fun <T1, T2, T3> clickHandler(
    event: AnalyticsEvent,
    effect: SoundEffect?,
    onClick: (T1, T2, T3) -> Unit,
): (T1, T2, T3) -> Unit {
    val effector = SoundEffectorProvider.current
    val screenInfo = screenInfoLocal.current
    // Screen info is captured when the lambda is built and is not a remember key, so only the four
    // listed values produce a new wrapper.
    return remember(effector, event, effect, onClick) {
        { t1: T1, t2: T2, t3: T3 ->
            AnalyticsLogger.logScreenEvent(screenInfo, event)
            effect?.let { effector.play(it) }
            onClick(t1, t2, t3)
        }
    }
}

/**
 * Zero-argument form: a null event skips logging, the effect defaults to the normal elementary
 * sound, and passing null makes the click silent.
 */
@Composable
fun clickHandler(
    event: AnalyticsEvent?,
    effect: SoundEffect? = SoundEffect.ELEMENTARY_NORMAL,
    onClick: () -> Unit,
): () -> Unit {
    val effector = SoundEffectorProvider.current
    val screenInfo = screenInfoLocal.current
    return remember(effector, event, effect, onClick) {
        {
            event?.let { AnalyticsLogger.logScreenEvent(screenInfo, it) }
            effect?.let { effector.play(it) }
            onClick()
        }
    }
}

@Composable
fun <T> clickHandler(
    event: AnalyticsEvent?,
    effect: SoundEffect? = SoundEffect.ELEMENTARY_NORMAL,
    onClick: (T) -> Unit,
): (T) -> Unit {
    val effector = SoundEffectorProvider.current
    val screenInfo = screenInfoLocal.current
    return remember(effector, event, effect, onClick) {
        { t: T ->
            event?.let { AnalyticsLogger.logScreenEvent(screenInfo, it) }
            effect?.let { effector.play(it) }
            onClick(t)
        }
    }
}


@Composable
fun <T1, T2> clickHandler(
    event: AnalyticsEvent,
    effect: SoundEffect? = SoundEffect.ELEMENTARY_NORMAL,
    onClick: (T1, T2) -> Unit,
): (T1, T2) -> Unit {
    val effector = SoundEffectorProvider.current
    val screenInfo = screenInfoLocal.current
    return remember(effector, event, effect, onClick) {
        { t1: T1, t2: T2 ->
            AnalyticsLogger.logScreenEvent(screenInfo, event)
            effect?.let { effector.play(it) }
            onClick(t1, t2)
        }
    }
}

/**
 * The name most callers use for the plain click handler above.
 */
@Composable
fun rememberClickHandler(
    analyticsEvent: AnalyticsEvent?,
    effect: SoundEffect? = SoundEffect.ELEMENTARY_NORMAL,
    onClick: () -> Unit,
): () -> Unit = clickHandler(event = analyticsEvent, effect = effect, onClick = onClick)
