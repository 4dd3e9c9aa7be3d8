/*
 * Maps raw label strings from the data source to string resources for chip text.
 */
package jp.ellanix.tara.original.common.ui.design_component.component.card

import resources.R

enum class LessonLabel(
    val rawValue: String,
    val textRes: Int,
) {
    RequiresNote("REQUIRES_NOTE", R.string.advice_requireNote),

    ;

    companion object {
        /**
         * Does a linear search by exact, case-sensitive match and returns null for any unknown
         * value.
         */
        fun fromRawValue(rawValue: String): LessonLabel? {
            return entries.firstOrNull { it.rawValue == rawValue }
        }
    }
}
