// Shim (not project code): the minified names of kotlinx-datetime's LocalDate / LocalDateTime
// that the first commit's R8-named GraphQL code uses for the ISO8601Date / ISO8601DateTime scalars.
package se

typealias i_2 = kotlinx.datetime.LocalDate

typealias l_2 = kotlinx.datetime.LocalDateTime
