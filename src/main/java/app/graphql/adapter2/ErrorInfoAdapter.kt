/*
 * Reads and writes MissionDetailQuery.Course1, which joins two selected fields with a
 * CourseIntroductionsFragment parsed from the same JSON object. fromJson first consumes "code" and
 * "relatedInfo" by name. It then rewinds and lets CourseIntroductionsAdapter read the object
 * again. Only after that does it check that "code" was present. toJson writes the two named fields
 * and then calls the fragment adapter on the same open object.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.MissingFields
import app.norviVik.CourseIntroductionsAdapter
import app.norviVik.CourseIntroductionsFragment
import app.graphql.exception.MissingFieldException
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.MissionDetailQuery

object ErrorInfoAdapter : Adapter<MissionDetailQuery.Course1> {
  /**
   * Indexes here match the branches below: 0 is "code" and 1 is "relatedInfo".
   */
  private val RESPONSE_NAMES = listOf("code", "relatedInfo")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MissionDetailQuery.Course1 {
    var code: String? = null
    var relatedInfo: MissionDetailQuery.RelatedInfo1? = null
    var courseIntroductionsFragment: CourseIntroductionsFragment? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // relatedInfo may be null.
        1 -> relatedInfo = Adapters.nullable(TopicWrapperAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The loop stopped once selectName gave no match, so the reader must go back to the object's
    // start before the fragment adapter can read it in full.
    reader.rewind()
    courseIntroductionsFragment = CourseIntroductionsAdapter.fromJson(reader, customScalarAdapters)

    // This check runs after the fragment pass, so a missing "code" is reported only once
    // CourseIntroductionsAdapter has finished reading.
    if (code == null) {
      MissingFields.missingField(reader, "code")
      throw MissingFieldException()
    }

    return MissionDetailQuery.Course1(
      code = code,
      relatedInfo = relatedInfo,
      courseIntroductionsFragment = courseIntroductionsFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MissionDetailQuery.Course1) {
    writer.name("code")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("relatedInfo")
    Adapters.nullable(TopicWrapperAdapter, true).toJson(writer, customScalarAdapters, value.relatedInfo)
    // No name is written before this call. The fragment adapter writes into the object already
    // holding code and relatedInfo.
    CourseIntroductionsAdapter.toJson(writer, customScalarAdapters, value.courseIntroductionsFragment)
  }
}
