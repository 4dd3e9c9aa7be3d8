/*
 * Declares the ISO8601Date custom scalar and binds it, by class name, to
 * kotlinx.datetime.LocalDate.
 */
package app.input

import com.apollographql.apollo.api.CustomScalarType

abstract class Iso8601DateScalar {
  companion object {
    val iso8601Date: CustomScalarType = CustomScalarType("ISO8601Date", "kotlinx.datetime.LocalDate")

    /**
     * Returns the same instance as iso8601Date on every read.
     */
    val type: CustomScalarType get() = iso8601Date
  }
}
