/*
 * Reads and writes a topic card: code, name, lessons, an optional schoolbook page range, progress
 * and labels. fromJson accepts the keys in any order, stores each in a nullable local, and after
 * the loop checks that every field except schoolbookPageRange was present. The lesson, page range
 * and progress adapters rewind their reader, so they are wrapped with obj(true), while labels use
 * an unbuffered obj(). toJson writes the six keys in RESPONSE_NAMES order without opening an
 * object itself.
 */
package app.course.card

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TopicCardAdapter : Adapter<TopicCardFragment> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopicCardFragment {
    var code: String? = null
    var name: String? = null
    var lessons: List<TopicCardFragment.Lesson>? = null
    var schoolbookPageRange: TopicCardFragment.SchoolbookPageRange? = null
    var progress: TopicCardFragment.Progress? = null
    var labels: List<TopicCardFragment.Label>? = null
    // Each selectName result is an index into RESPONSE_NAMES, so the case numbers must stay in
    // step with that list's order; a new field needs an entry in both.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> code = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each lesson object so that LessonAdapter can rewind and read it twice,
        // and list() applies this to every array element.
        2 -> lessons = LessonAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        3 -> schoolbookPageRange = SchoolbookPageRangeAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        4 -> progress = ProgressAdapter.obj(true).fromJson(reader, customScalarAdapters)
        5 -> labels = LabelAdapter.obj().list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only schoolbookPageRange may stay null here; if any other key is absent from the object,
    // missingField throws instead of building the card.
    return TopicCardFragment(
      code = code ?: missingField(reader, "code"),
      name = name ?: missingField(reader, "name"),
      lessons = lessons ?: missingField(reader, "lessons"),
      schoolbookPageRange = schoolbookPageRange,
      progress = progress ?: missingField(reader, "progress"),
      labels = labels ?: missingField(reader, "labels")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TopicCardFragment,
  ) {
    writer.name("code")
    StringAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("lessons")
    LessonAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.lessons)
    writer.name("schoolbookPageRange")
    SchoolbookPageRangeAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.schoolbookPageRange)
    writer.name("progress")
    ProgressAdapter.obj(true).toJson(writer, customScalarAdapters, value.progress)
    writer.name("labels")
    LabelAdapter.obj().list().toJson(writer, customScalarAdapters, value.labels)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "code",
    "name",
    "lessons",
    "schoolbookPageRange",
    "progress",
    "labels",
  )
}
