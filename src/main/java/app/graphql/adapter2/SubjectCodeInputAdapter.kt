/*
 * Writes the one variable of AlnoVioGalsaFenQuery, "subjectCode", using SubjectCodeAdapter to turn
 * the operation's SubjectCode into JSON.
 */
package app.graphql.adapter2

import apollo.adapter.SubjectCodeAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.AlnoVioGalsaFenQuery

object SubjectCodeInputAdapter {

  fun write(jsonWriter: JsonWriter, value: AlnoVioGalsaFenQuery, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    jsonWriter.name("subjectCode")
    SubjectCodeAdapter.toJson(jsonWriter, customScalarAdapters, value.subjectCode)
  }
}
