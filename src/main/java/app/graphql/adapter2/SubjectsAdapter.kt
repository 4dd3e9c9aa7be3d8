/*
 * Converts AllSubjectsQuery.Data to and from JSON. fromJson looks for "subjects" and reads it as a
 * list of objects through SubjectAdapter; it calls missingField if the key never appears. Each
 * subject object is read twice: once for its type, and then, after a rewind, in full by
 * SubjectCardFragmentAdapter. toJson writes the type first and then the fragment's fields into the
 * same subject object.
 */
package app.graphql.adapter2

import apollo.adapter.SubjectTypeAdapter
import app.context.Adapter
import app.context.missingField
import app.context.obj
import app.fragment.SubjectCardFragmentAdapter
import app.graphql.operations.AllSubjectsQuery
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list

/**
 * Reads and writes the data of AllSubjectsQuery: subjects { type ...SubjectCardFragment }.
 */
object SubjectsAdapter : Adapter<AllSubjectsQuery.Data> {
  private val RESPONSE_NAMES = listOf("subjects")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllSubjectsQuery.Data {
    var subjects: List<AllSubjectsQuery.Subject>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> subjects = SubjectAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AllSubjectsQuery.Data(subjects ?: missingField(reader, "subjects"))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllSubjectsQuery.Data) {
    writer.name("subjects")
    SubjectAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.subjects)
  }

  /** One subject: its type, then the SubjectCardFragment read again from the start of the object. */
  private object SubjectAdapter : Adapter<AllSubjectsQuery.Subject> {
    private val RESPONSE_NAMES = listOf("type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllSubjectsQuery.Subject {
      var type: jp.ellanix.tara.core.apolloSchema.type.SubjectType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = SubjectTypeAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The type loop has already consumed this object's fields, so rewind goes back to its start;
      // without it, SubjectCardFragmentAdapter would begin past the fields it needs.
      reader.rewind()
      val subjectCardFragment = SubjectCardFragmentAdapter.fromJson(reader, customScalarAdapters)
      // type is checked only after the fragment has been read, so a missing type is reported once
      // the whole object has been consumed.
      return AllSubjectsQuery.Subject(type ?: missingField(reader, "type"), subjectCardFragment)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllSubjectsQuery.Subject) {
      writer.name("type")
      SubjectTypeAdapter.toJson(writer, customScalarAdapters, value.type)
      // The fragment's fields are written right after type, giving the same single merged object
      // that fromJson reads back.
      SubjectCardFragmentAdapter.toJson(writer, customScalarAdapters, value.subjectCardFragment)
    }
  }
}
