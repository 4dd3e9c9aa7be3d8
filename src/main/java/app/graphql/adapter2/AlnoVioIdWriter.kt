/*
 * Writes the query's alnoVioId variable as a JSON name followed by its string value. It neither
 * opens nor closes an object, so the writer must already be inside one.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import app.graphql.operations.MyAlnoVioQuery as AlnoVioQuery
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Serializes the alnoVioId variable of AlnoVioQuery.
 */
public object AlnoVioIdWriter {
  public fun writeAlnoVioId(
    writer: JsonWriter,
    `value`: AlnoVioQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("alnoVioId")
    StringAdapter.toJson(writer, customScalarAdapters, value.alnoVioId)
  }
}
