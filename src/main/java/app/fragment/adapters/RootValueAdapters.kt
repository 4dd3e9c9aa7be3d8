/*
 * Converts JSON to and from RootValue: a boolean flag, a study streak, and an object holding a
 * completed lesson count and elapsed seconds. Fields may arrive in any order. The two nested
 * objects go to private adapters through obj(), which opens and closes each inner object around
 * their calls. Any field still absent after the read loop ends the read in missingField instead of
 * taking a default.
 */
package app.fragment.adapters

import app.context.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import fragment.RootValue

/**
 * Reads and writes DefaultStampsFragment (fragment.RootValue); every field is required.
 */
object RootValueAdapters : Adapter<RootValue> {
  /**
   * The index of each name here is the branch number in fromJson's when, so reordering the names
   * without reordering the branches would store values in the wrong fields.
   */
  private val RESPONSE_NAMES = listOf("existsMasteredElementaryLessonToday", "studyStreak", "myElementaryDailyDrataVia")

  /**
   * Locals start as null, so a null after the loop means the key never came; a present false or 0
   * is kept. A repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RootValue {
    var existsMasteredElementaryLessonToday: Boolean? = null
    var studyStreak: RootValue.StudyStreak? = null
    var myElementaryDailyDrataVia: RootValue.MyElementaryDailyDrataVia? = null
    while (true) {
      // selectName returns the index of the next listed key and skips unlisted ones; at the end of
      // the object it returns -1, which breaks the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> existsMasteredElementaryLessonToday = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> studyStreak = StudyStreakAdapter.obj().fromJson(reader, customScalarAdapters)
        2 -> myElementaryDailyDrataVia = DailyDrataViaAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Example: {"existsMasteredElementaryLessonToday":true,"studyStreak":{"currentDays":3}} lacks
    // the third key, so the first two fields pass and missingField is called with
    // "myElementaryDailyDrataVia".
    return RootValue(
      existsMasteredElementaryLessonToday = existsMasteredElementaryLessonToday
          ?: missingField(reader, "existsMasteredElementaryLessonToday"),
      studyStreak = studyStreak ?: missingField(reader, "studyStreak"),
      myElementaryDailyDrataVia = myElementaryDailyDrataVia ?: missingField(reader, "myElementaryDailyDrataVia"),
    )
  }

  /**
   * Writes the three names in the order of RESPONSE_NAMES, each followed by its value, with the
   * nested objects wrapped by obj().
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RootValue) {
    writer.name("existsMasteredElementaryLessonToday")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.existsMasteredElementaryLessonToday)
    writer.name("studyStreak")
    StudyStreakAdapter.obj().toJson(writer, customScalarAdapters, value.studyStreak)
    writer.name("myElementaryDailyDrataVia")
    DailyDrataViaAdapter.obj().toJson(writer, customScalarAdapters, value.myElementaryDailyDrataVia)
  }

  private object StudyStreakAdapter : Adapter<RootValue.StudyStreak> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RootValue.StudyStreak {
      var currentDays: Int? = null
      while (true) {
        when (reader.selectName(listOf("currentDays"))) {
          0 -> currentDays = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A streak of 0 days is a present value and passes; only a missing key reaches missingField.
      return RootValue.StudyStreak(currentDays ?: missingField(reader, "currentDays"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RootValue.StudyStreak) {
      writer.name("currentDays")
      IntAdapter.toJson(writer, customScalarAdapters, value.currentDays)
    }
  }

  private object DailyDrataViaAdapter : Adapter<RootValue.MyElementaryDailyDrataVia> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RootValue.MyElementaryDailyDrataVia {
      var completedLessonCount: Int? = null
      var elapsedSec: Int? = null
      while (true) {
        // Either key order is accepted: index 0 fills the lesson count and index 1 fills the
        // seconds.
        when (reader.selectName(listOf("completedLessonCount", "elapsedSec"))) {
          0 -> completedLessonCount = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> elapsedSec = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RootValue.MyElementaryDailyDrataVia(
        completedLessonCount = completedLessonCount ?: missingField(reader, "completedLessonCount"),
        elapsedSec = elapsedSec ?: missingField(reader, "elapsedSec"),
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RootValue.MyElementaryDailyDrataVia) {
      writer.name("completedLessonCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.completedLessonCount)
      writer.name("elapsedSec")
      IntAdapter.toJson(writer, customScalarAdapters, value.elapsedSec)
    }
  }
}
