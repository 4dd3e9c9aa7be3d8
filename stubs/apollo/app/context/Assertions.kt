// Shim (not project code): `app.context.Assertions` / `app.context.MissingFields` are names the
// first commit gives Apollo 4's Assertions facade; they hand on to its missingField.
package app.context

import com.apollographql.apollo.api.json.JsonReader

object Assertions {
  fun missingField(jsonReader: JsonReader, name: String): Nothing = com.apollographql.apollo.api.missingField(jsonReader, name)
}

object MissingFields {
  fun missingField(jsonReader: JsonReader, name: String): Nothing = com.apollographql.apollo.api.missingField(jsonReader, name)

  fun report(jsonReader: JsonReader, name: String): Nothing = missingField(jsonReader, name)
}
