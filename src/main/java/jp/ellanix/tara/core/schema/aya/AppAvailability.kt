/*
 * Tells which app kind is primary and whether junior-high registration is allowed.
 */
package jp.ellanix.tara.core.schema.aya

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When primary_app_kind is absent from the JSON, it decodes as UNKNOWN, while
 * can_register_tara_junior_high has no default and must be present.
 */
@Serializable
data class AppAvailability(
    @SerialName("primary_app_kind")
    val primaryAppKind: PrimaryAppKind = PrimaryAppKind.UNKNOWN,
    @SerialName("can_register_tara_junior_high")
    val canRegisterTaraJuniorHigh: Boolean
)
