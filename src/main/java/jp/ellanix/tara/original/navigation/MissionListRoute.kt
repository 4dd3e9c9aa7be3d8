/*
 * Serializable value whose one Boolean, showSubjectSetting, is false when not given.
 */
package jp.ellanix.tara.original.navigation

import kotlinx.serialization.Serializable

@Serializable
data class MissionListRoute(
    val showSubjectSetting: Boolean = false
)
