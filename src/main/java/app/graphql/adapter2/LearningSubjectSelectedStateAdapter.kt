/*
 * Reads and writes the selected-state query's top-level data, which is a single required list.
 * LearningSubjectAdapter handles the list's elements. Each element is buffered with obj(true), so
 * LearningSubjectAdapter can rewind it and pass the whole element to its fragment adapter.
 */
package app.graphql.adapter2

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.graphql.operations.LearningSubjectSelectedStateQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object LearningSubjectSelectedStateAdapter : Adapter<LearningSubjectSelectedStateQuery.Data> {
  private val RESPONSE_FIELDS: List<String> = listOf(
    "learningSubjectSelectedState"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningSubjectSelectedStateQuery.Data {
    var _learningSubjectSelectedState: List<LearningSubjectSelectedStateQuery.LearningSubjectSelectedState>? = null
    // Only index 0 is listed, so any other result ends the loop.
    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _learningSubjectSelectedState =
            LearningSubjectAdapter.obj(true).list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // An absent key raises missingField's error, while an empty array yields an empty list.
    return LearningSubjectSelectedStateQuery.Data(
      learningSubjectSelectedState = _learningSubjectSelectedState ?: missingField(reader,
          "learningSubjectSelectedState")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningSubjectSelectedStateQuery.Data
  ) {
    writer.name("learningSubjectSelectedState")
    LearningSubjectAdapter.obj(true).list().toJson(writer, customScalarAdapters,
        value.learningSubjectSelectedState)
  }
}
