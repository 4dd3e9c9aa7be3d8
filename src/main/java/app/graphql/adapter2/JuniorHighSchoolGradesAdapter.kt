/*
 * Parses and writes the top-level data of the junior-high grades query, which holds a required
 * list of grade entries. Each array item goes through GradeAdapter inside an obj wrapper called
 * with true, and the list wrapper applies that chain to every element. Writing uses the same chain
 * in the opposite direction.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import app.context.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.JuniorHighGradesQuery

object JuniorHighSchoolGradesAdapter : Adapter<JuniorHighGradesQuery.Data> {
  val RESPONSE_NAMES: List<String> = listOf("juniorHighSchoolGrades")

  override fun fromJson(jsonReader: JsonReader, customScalarAdapters: CustomScalarAdapters): JuniorHighGradesQuery.Data {
    var juniorHighSchoolGrades: List<JuniorHighGradesQuery.JuniorHighSchoolGrade>? = null
    while (true) {
      when (jsonReader.selectName(RESPONSE_NAMES)) {
        0 -> juniorHighSchoolGrades = Adapters.list(Adapters.obj(GradeAdapter, true)).fromJson(jsonReader, customScalarAdapters)
        else -> break
      }
    }
    // Only a null list, meaning the key never appeared, reaches Assertions.missingField with the
    // reader and the key name; any list that was assigned passes through.
    return JuniorHighGradesQuery.Data(
            juniorHighSchoolGrades = juniorHighSchoolGrades ?: Assertions.missingField(jsonReader, "juniorHighSchoolGrades")
    )
  }

  override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JuniorHighGradesQuery.Data) {
    jsonWriter.name("juniorHighSchoolGrades")
    Adapters.list(Adapters.obj(GradeAdapter, true)).toJson(jsonWriter, customScalarAdapters, value.juniorHighSchoolGrades)
  }
}
