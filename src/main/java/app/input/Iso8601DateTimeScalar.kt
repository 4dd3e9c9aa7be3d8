/*
 * Declares the ISO8601DateTime custom scalar and binds it, by class name, to
 * kotlinx.datetime.LocalDateTime.
 */
package app.input

import com.apollographql.apollo.api.CustomScalarType

abstract class Iso8601DateTimeScalar {
  companion object {
    val iso8601DateTime: CustomScalarType = CustomScalarType("ISO8601DateTime", "kotlinx.datetime.LocalDateTime")

    /**
     * Returns the same instance as iso8601DateTime.
     */
    val type: CustomScalarType get() = iso8601DateTime
  }
}
