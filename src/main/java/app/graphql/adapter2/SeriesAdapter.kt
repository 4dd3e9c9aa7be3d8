/*
 * Converts MissionDetailQuery.Course3 to and from JSON. Six named fields are read in whatever
 * order they arrive, then the same object is read again for a CourseIntroductionsFragment. After
 * both passes, subject, code, name and bundles must be non-null or a MissingFieldException is
 * thrown. Subtitle and relatedInfo may stay null. toJson writes the six fields in RESPONSE_NAMES
 * order and lets CourseIntroductionsAdapter add its fields to the same object.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.MissingFields
import app.norviVik.CourseIntroductionsAdapter
import app.norviVik.CourseIntroductionsFragment
import app.graphql.exception.MissingFieldException
import app.graphql.operations.MissionDetailQuery.Bundle1
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.MissionDetailQuery

object SeriesAdapter : Adapter<MissionDetailQuery.Course3> {
  /**
   * Position in this list is the branch number in fromJson; for example, "bundles" at index 4 is
   * parsed by branch 4. Reordering the list without the branches would send values to the wrong
   * variables.
   */
  private val RESPONSE_NAMES = listOf("subject", "code", "name", "subtitle", "bundles", "relatedInfo")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MissionDetailQuery.Course3 {
    var subject: MissionDetailQuery.Subject? = null
    var code: String? = null
    var name: String? = null
    var subtitle: String? = null
    var bundles: List<Bundle1>? = null
    var relatedInfo: MissionDetailQuery.RelatedInfo3? = null
    // Filled by the second pass after the rewind, not by the name loop.
    var courseIntroductionsFragment: CourseIntroductionsFragment? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The field is still required below.
        0 -> subject = Adapters.nullable(SubjectCodeAdapter3, false).fromJson(reader, customScalarAdapters)
        1 -> code = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // Subtitle uses the nullable string adapter and has no check below, so both a JSON null
        // and an absent field leave it null.
        3 -> subtitle = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // The list and each bundle are required.
        4 -> bundles = Adapters.list(Adapters.obj(MissionOrderDataAdapter,
            true)).fromJson(reader, customScalarAdapters)
        // relatedInfo may be null.
        5 -> relatedInfo = Adapters.nullable(DataWrapperAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The name loop has moved past the fields, so the reader must return to the object's start for
    // the fragment adapter.
    reader.rewind()
    courseIntroductionsFragment = CourseIntroductionsAdapter.fromJson(reader, customScalarAdapters)

    // The four required fields are checked one at a time in this order. With both subject and code
    // missing, only "subject" is reported before the throw.
    if (subject == null) {
      MissingFields.missingField(reader, "subject")
      throw MissingFieldException()
    }

    if (code == null) {
      MissingFields.missingField(reader, "code")
      throw MissingFieldException()
    }

    if (name == null) {
      MissingFields.missingField(reader, "name")
      throw MissingFieldException()
    }

    if (bundles == null) {
      MissingFields.missingField(reader, "bundles")
      throw MissingFieldException()
    }

    return MissionDetailQuery.Course3(
      subject = subject,
      code = code,
      name = name,
      subtitle = subtitle,
      bundles = bundles,
      relatedInfo = relatedInfo,
      courseIntroductionsFragment = courseIntroductionsFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MissionDetailQuery.Course3) {
    writer.name("subject")
    Adapters.nullable(SubjectCodeAdapter3, false).toJson(writer, customScalarAdapters, value.subject)
    writer.name("code")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("subtitle")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.subtitle)
    writer.name("bundles")
    Adapters.list(Adapters.obj(MissionOrderDataAdapter, true)).toJson(writer, customScalarAdapters,
        value.bundles)
    writer.name("relatedInfo")
    Adapters.nullable(DataWrapperAdapter, true).toJson(writer, customScalarAdapters,
        value.relatedInfo)
    // Fragment fields are written without a preceding name, into the same object as the fields
    // above.
    CourseIntroductionsAdapter.toJson(writer, customScalarAdapters, value.courseIntroductionsFragment)
  }
}
