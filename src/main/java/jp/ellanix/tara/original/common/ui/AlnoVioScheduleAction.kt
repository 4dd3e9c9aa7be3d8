/*
 * Each schedule action carries a string resource id in value, for showing that action's label.
 */
package jp.ellanix.tara.original.common.ui

import resources.R

enum class AlnoVioScheduleAction(
    val value: Int,
) {
    REGISTER(R.string.plural_outlined_calendar_30),
    EDIT(R.string.plural_outlined_calendar_edit_30),
    DELETE(R.string.plural_outlined_delete_30),
}
