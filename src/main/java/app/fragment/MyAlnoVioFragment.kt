/*
 * Holds a record's id, grade, kind, start and end dates, temporal state and isAutoScheduled flag.
 * Every field is non-null, so each of the seven values must be supplied when one is built.
 */
package app.fragment

import A4.w_2
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioTemporalStateEnum

data class MyAlnoVioFragment(
    val id: String,
    val grade: Grade,
    val alnoVioKind: AlnoVioKind,
    val startDate: se.i_2,
    val endDate: se.i_2,
    val temporalState: AlnoVioTemporalStateEnum,
    val isAutoScheduled: Boolean
) : w_2.a_2 {
    data class Grade(
        val label: String
    )

    /**
     * Wraps the shared AlnoVioKindFragment rather than copying its fields.
     */
    data class AlnoVioKind(
        val alnoVioKindFragment: AlnoVioKindFragment
    )
}
