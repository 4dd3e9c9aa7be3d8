/*
 * Enumerates the four primary app kinds, one of them UNKNOWN.
 */
package jp.ellanix.tara.core.schema.aya

enum class PrimaryAppKind {
    AYA,
    TARA_ELEMENTARY,
    TARA_JUNIOR_HIGH,
    UNKNOWN,
}
