/*
 * Maps each learningSubjectSelectedState element wholly onto one fragment. Both directions pass
 * the entire object to the aliased LearningSubjectSelectedStateFragmentAdapter and wrap or unwrap
 * its result.
 */
package app.graphql.adapter2

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import feature.learning.subject.LearningSubjectSelectedStateAdapter as LearningSubjectSelectedStateFragmentAdapter
import app.graphql.operations.LearningSubjectSelectedStateQuery
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object LearningSubjectAdapter : Adapter<LearningSubjectSelectedStateQuery.LearningSubjectSelectedState> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LearningSubjectSelectedStateQuery.LearningSubjectSelectedState {
    // Returns to the start of the current object before the fragment adapter reads it. The element
    // arrives through obj(true) in LearningSubjectSelectedStateAdapter, which buffers it so this
    // rewind can work.
    reader.rewind()
    val existingData = LearningSubjectSelectedStateFragmentAdapter.fromJson(reader, customScalarAdapters)
    return LearningSubjectSelectedStateQuery.LearningSubjectSelectedState(
      learningSubjectSelectedStateFragment = existingData
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LearningSubjectSelectedStateQuery.LearningSubjectSelectedState,
  ) {
    LearningSubjectSelectedStateFragmentAdapter.toJson(writer, customScalarAdapters,
        value.learningSubjectSelectedStateFragment)
  }
}
