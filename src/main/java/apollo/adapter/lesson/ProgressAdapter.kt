/*
 * Turns the mission-card object into Progress and back through five adapters. ProgressAdapter
 * reads pointer and subject, and PointerAdapter reads learnedAllLessons plus the lesson and topic
 * objects. LessonAdapter, TopicAdapter and CardSubjectAdapter read the leaf strings and the
 * subject code. Each fromJson loops on selectName with an inline name list, stores the value at
 * the matching index, and after the loop replaces any null field with Apollo's missingField, which
 * throws. Nested objects go through Apollo's obj(), which opens and closes the object around the
 * inner adapter, and each toJson writes names in its list's order.
 */
package apollo.adapter.lesson

import apollo.adapter.ElementarySubjectCodeAdapter
import app.context.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

/**
 * Reads and writes StartMissionCardFragment (Progress); every field is required. The nested
 * objects are read by the small adapters below, one per selection.
 */
object ProgressAdapter : Adapter<Progress> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Progress {
    var pointer: Progress.Pointer? = null
    var subject: Progress.Subject? = null
    while (true) {
      // Index 0 is pointer and 1 is subject, matching the order of the when branches.
      when (reader.selectName(listOf("pointer", "subject"))) {
        0 -> pointer = PointerAdapter.obj().fromJson(reader, customScalarAdapters)
        1 -> subject = CardSubjectAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A card lacking either object fails here instead of producing a partial Progress.
    return Progress(
      pointer = pointer ?: missingField(reader, "pointer"),
      subject = subject ?: missingField(reader, "subject"),
    )
  }

  /**
   * Writes pointer before subject, the same order the read list uses; each nested value is wrapped
   * by obj().
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Progress) {
    writer.name("pointer")
    PointerAdapter.obj().toJson(writer, customScalarAdapters, value.pointer)
    writer.name("subject")
    CardSubjectAdapter.obj().toJson(writer, customScalarAdapters, value.subject)
  }

  private object PointerAdapter : Adapter<Progress.Pointer> {
    /**
     * BooleanAdapter reads a plain boolean; if the name never arrives, missingField throws rather
     * than defaulting to false.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Progress.Pointer {
      var learnedAllLessons: Boolean? = null
      var lesson: Progress.Lesson? = null
      var topic: Progress.Topic? = null
      while (true) {
        when (reader.selectName(listOf("learnedAllLessons", "lesson", "topic"))) {
          0 -> learnedAllLessons = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> lesson = LessonAdapter.obj().fromJson(reader, customScalarAdapters)
          2 -> topic = TopicAdapter.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Even when learnedAllLessons is true, lesson and topic must still be present.
      return Progress.Pointer(
        learnedAllLessons = learnedAllLessons ?: missingField(reader, "learnedAllLessons"),
        lesson = lesson ?: missingField(reader, "lesson"),
        topic = topic ?: missingField(reader, "topic"),
      )
    }

    /**
     * Writes learnedAllLessons, lesson and topic in list order.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Progress.Pointer) {
      writer.name("learnedAllLessons")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.learnedAllLessons)
      writer.name("lesson")
      LessonAdapter.obj().toJson(writer, customScalarAdapters, value.lesson)
      writer.name("topic")
      TopicAdapter.obj().toJson(writer, customScalarAdapters, value.topic)
    }
  }

  private object LessonAdapter : Adapter<Progress.Lesson> {
    /**
     * Both strings are required; thumbnailUrl is index 0 and name is index 1.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Progress.Lesson {
      var thumbnailUrl: String? = null
      var name: String? = null
      while (true) {
        when (reader.selectName(listOf("thumbnailUrl", "name"))) {
          0 -> thumbnailUrl = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Progress.Lesson(
        thumbnailUrl = thumbnailUrl ?: missingField(reader, "thumbnailUrl"),
        name = name ?: missingField(reader, "name"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Progress.Lesson) {
      writer.name("thumbnailUrl")
      StringAdapter.toJson(writer, customScalarAdapters, value.thumbnailUrl)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  private object TopicAdapter : Adapter<Progress.Topic> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Progress.Topic {
      var name: String? = null
      while (true) {
        when (reader.selectName(listOf("name"))) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A topic object without name reaches missingField, as every other leaf here does.
      return Progress.Topic(name ?: missingField(reader, "name"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Progress.Topic) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  private object CardSubjectAdapter : Adapter<Progress.Subject> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Progress.Subject {
      // code holds the schema's ElementarySubjectCode enum, read and written by
      // ElementarySubjectCodeAdapter.
      var code: jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode? = null
      while (true) {
        when (reader.selectName(listOf("code"))) {
          0 -> code = ElementarySubjectCodeAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Progress.Subject(code ?: missingField(reader, "code"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Progress.Subject) {
      writer.name("code")
      ElementarySubjectCodeAdapter.toJson(writer, customScalarAdapters, value.code)
    }
  }
}
