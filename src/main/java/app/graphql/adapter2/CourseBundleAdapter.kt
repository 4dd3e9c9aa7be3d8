/*
 * Converts the course of MissionDetailQuery between JSON and Course. One pass reads the four named
 * fields, then the reader rewinds so CourseIntroductionsAdapter parses the same object into
 * courseIntroductionsFragment. MissionStatusDataAdapter handles the bundles elements and
 * ExamDataAdapter handles relatedInfo. toJson writes the four fields, then lets the fragment
 * adapter add its own fields to the same object.
 */
package app.graphql.adapter2

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.MissingFields
import app.norviVik.CourseIntroductionsAdapter
import app.graphql.operations.MissionDetailQuery.Course
import app.graphql.operations.MissionDetailQuery.Bundle
import app.graphql.operations.MissionDetailQuery.RelatedInfo

object CourseBundleAdapter : Adapter<Course> {
  private val RESPONSE_NAMES = listOf<String>(
    "code",
    "name",
    "bundles",
    "relatedInfo",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Course {
    var code: String? = null
    var name: String? = null
    var bundles: List<Bundle>? = null
    var relatedInfo: RelatedInfo? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = Adapters.string.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.string.fromJson(reader, customScalarAdapters)
        // bundles, unlike relatedInfo, is not wrapped in Adapters.nullable, and it is checked as
        // required after the loop.
        2 -> bundles = Adapters.list(Adapters.wrap(MissionStatusDataAdapter, true)).fromJson(reader, customScalarAdapters)
        3 -> relatedInfo = Adapters.nullable(Adapters.wrap(ExamDataAdapter, true)).fromJson(reader, customScalarAdapters)
        else ->  {
          // Rewinding is needed because the loop has already consumed every field; without it, the
          // fragment adapter would start at the end of the object. The fragment is read before the
          // required checks, so those reports see the reader after this second pass.
          reader.rewind()
          val courseIntroductionsFragment = CourseIntroductionsAdapter.fromJson(reader, customScalarAdapters)
          if (code == null) {
            MissingFields.report(reader, "code")
          }
          if (name == null) {
            MissingFields.report(reader, "name")
          }
          if (bundles == null) {
            MissingFields.report(reader, "bundles")
          }
          return Course(
            code =code,
            name =name,
            bundles =bundles,
            relatedInfo =relatedInfo,
            courseIntroductionsFragment =courseIntroductionsFragment
          )
        }
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Course) {

    writer.name("code")
    Adapters.string.toJson(writer, customScalarAdapters, value.code)

    writer.name("name")
    Adapters.string.toJson(writer, customScalarAdapters, value.name)

    writer.name("bundles")
    Adapters.list(Adapters.wrap(MissionStatusDataAdapter, true)).toJson(writer, customScalarAdapters, value.bundles)

    writer.name("relatedInfo")
    Adapters.nullable(Adapters.wrap(ExamDataAdapter, true)).toJson(writer, customScalarAdapters, value.relatedInfo)

    // Runs last and writes into the same object, so the fragment's fields follow code, name,
    // bundles and relatedInfo.
    CourseIntroductionsAdapter.toJson(writer, customScalarAdapters, value.courseIntroductionsFragment)  }
}
