package app.input

import app.context.CustomScalarType

/**
 * Maps the schema scalar "ISO8601DateTime" to kotlinx.datetime.LocalDateTime.
 */
abstract class Iso8601DateTimeScalar {
  companion object {
    val iso8601DateTime: CustomScalarType = CustomScalarType("ISO8601DateTime", "kotlinx.datetime.LocalDateTime")
  }
}
