/*
 * Holds three vacation periods plus UNKNOWN__, each carrying its own name as value; the
 * companion's name list holds only the three, leaving UNKNOWN__ out.
 */
package jp.ellanix.tara.core.apolloSchema.type

import A4.u_2

enum class VacationPeriodType(private val value: String) {

    SUMMER_VACATION("SUMMER_VACATION"),

    SPRING_VACATION("SPRING_VACATION"),

    WINTER_VACATION("WINTER_VACATION"),

    UNKNOWN__("UNKNOWN__");

    companion object {
        private val knownNames: u_2 = u_2("VacationPeriodType", listOf("SUMMER_VACATION", "SPRING_VACATION", "WINTER_VACATION"))
    }
}
