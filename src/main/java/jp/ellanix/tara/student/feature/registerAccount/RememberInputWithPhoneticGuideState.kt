/*
 * Lets composables create an InputWithPhoneticGuideState that survives recreation, by saving its
 * two values into a map and rebuilding the object from them.
 */
package jp.ellanix.tara.student.feature.registerAccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.mapSaver
import androidx.compose.runtime.saveable.rememberSaveable

/**
 * [InputWithPhoneticGuideState]を保存・復元するためのSaver
 */
private val stateSaver = mapSaver<InputWithPhoneticGuideState>(
    save = {
        mapOf(
            "input" to it.input,
            "phoneticGuide" to it.phoneticGuide,
        )
    },
    restore = {
        InputWithPhoneticGuideState(
            it["input"] as String?,
            it["phoneticGuide"] as String?,
        )
    },
)

/**
 * ふりがな付き入力の状態を生成し、[rememberSaveable]で保持する。
 */
@Composable
fun rememberInputWithPhoneticGuideState(
    input: String? = null,
    phoneticGuide: String? = null,
): InputWithPhoneticGuideState {
    // Because input and phoneticGuide are keys, passing different initial values creates a fresh
    // state and drops the user's edits.
    return rememberSaveable(input, phoneticGuide, saver = stateSaver) {
        InputWithPhoneticGuideState(
            input = input,
            phoneticGuide = phoneticGuide,
        )
    }
}
