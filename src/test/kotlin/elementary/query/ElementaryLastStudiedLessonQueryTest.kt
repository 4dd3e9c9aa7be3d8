/*
 * Checks the generated Apollo query class for the last studied lesson without any server. Its
 * variables are written to JSON, and canned JSON responses are read back through its adapter. An
 * absent grade must be left out of the variables rather than written as null. A null lesson parses
 * to null, and a lesson object missing its code makes parsing throw.
 */
package elementary.query

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.buildJsonString
import com.apollographql.apollo.api.json.jsonReader
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ElementaryLastStudiedLessonQueryTest {
  /**
   * serializeVariables writes fields into an object that is already open, so the builder opens and
   * closes the braces around the call.
   */
  private fun variables(query: ElementaryLastStudiedLessonQuery) = buildJsonString {
    beginObject()
    query.serializeVariables(this, CustomScalarAdapters.Empty, false)
    endObject()
  }

  /**
   * The constructor values are needed only to get the query's data adapter; the parsed result
   * comes from the JSON alone.
   */
  private fun parse(json: String) =
      ElementaryLastStudiedLessonQuery(ElementarySubjectCode.JAPANESE, Optional.Absent)
          .adapter().fromJson(Buffer().writeUtf8(json).jsonReader(), CustomScalarAdapters.Empty)

  @Test
  fun variablesWriteTheEnumAndLeaveOutAnAbsentGrade() {
    assertEquals(
        """{"subjectCode":"ARITHMETIC","gradeCode":"g3"}""",
        variables(ElementaryLastStudiedLessonQuery(ElementarySubjectCode.ARITHMETIC, Optional.present("g3"))),
    )
    assertEquals(
        """{"subjectCode":"ARITHMETIC"}""",
        variables(ElementaryLastStudiedLessonQuery(ElementarySubjectCode.ARITHMETIC, Optional.Absent)),
    )
  }

  @Test
  fun responseIsParsedIntoData() {
    assertEquals("L-12", parse("""{"elementaryLastStudiedLesson":{"lessonCode":"L-12"}}""").elementaryLastStudiedLesson?.lessonCode)
    assertNull(parse("""{"elementaryLastStudiedLesson":null}""").elementaryLastStudiedLesson)
  }

  /**
   * Any exception passes; the test requires only that parsing does not return normally.
   */
  @Test(expected = Exception::class)
  fun responseMissingARequiredFieldFails() {
    parse("""{"elementaryLastStudiedLesson":{}}""")
  }
}
