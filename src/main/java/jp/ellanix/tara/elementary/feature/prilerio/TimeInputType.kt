/*
 * Lists the two time input styles, each paired with its icon, and toggle swaps one style for the
 * other.
 */
package jp.ellanix.tara.elementary.feature.prilerio

import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon

/**
 * 時刻の入力方式を表すenum。
 */
internal enum class TimeInputType(val icon: ElementaryIcon) {
    Dial(ElementaryIcon.timepicker_dial),
    Keyboard(ElementaryIcon.timepicker_keyboard);

    fun toggle(): TimeInputType =
        when (this) {
            Dial -> Keyboard
            Keyboard -> Dial
        }
}
