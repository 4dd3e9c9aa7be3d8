/*
 * Converts the profile response's data object, which holds two exam lists, between JSON and
 * ProfileResponse.Data. Each list element is read and written through its own adapter, wrapped as
 * a buffered object inside a list. Both lists are required, and the two directions use the same
 * adapter pair.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.graphql.adapter2.ProfileResponseAdapter as ExamListsFinishedAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import app.graphql.operations.ProfileResponse
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

public object ExamListsAdapter : Adapter<ProfileResponse.Data> {
  /**
   * The index of each name here is the branch number in fromJson, so 0 is the upcoming list and 1
   * is the finished list.
   */
  private val RESPONSE_FIELDS: List<String> = listOf(
    "myUpcomingRegularExams",
    "myFinishedRegularExams"
  )
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ProfileResponse.Data {
    var _upcomingRegularExams: List<ProfileResponse.MyUpcomingAlnoVio>? = null
    var _finishedRegularExams: List<ProfileResponse.MyFinishedAlnoVio>? = null
    while(true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        // obj(true) buffers each array element before handing it to the element adapter, and
        // list() reads the JSON array one element at a time.
        0 -> _upcomingRegularExams = ProfileFragmentAdapter.obj(true).list().fromJson(reader,
            customScalarAdapters)
        1 -> _finishedRegularExams = ExamListsFinishedAdapter.obj(true).list().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    // Neither list is nullable. An absent key ends in missingField's error, while an empty array
    // gives an empty list and is accepted.
    return ProfileResponse.Data(
      myUpcomingRegularExams = _upcomingRegularExams ?:
          missingField(reader, "myUpcomingRegularExams"),
      myFinishedRegularExams = _finishedRegularExams ?:
          missingField(reader, "myFinishedRegularExams")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProfileResponse.Data,
  ) {
    writer.name("myUpcomingRegularExams")
    ProfileFragmentAdapter.obj(true).list().toJson(writer, customScalarAdapters,
        value.myUpcomingRegularExams)
    writer.name("myFinishedRegularExams")
    ExamListsFinishedAdapter.obj(true).list().toJson(writer, customScalarAdapters,
        value.myFinishedRegularExams)
  }
}
