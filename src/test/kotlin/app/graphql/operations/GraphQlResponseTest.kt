/*
 * Feeds hand-written JSON responses to generated operation adapters and checks how they come out
 * as data. Union entries are told apart by __typename: only the matching on-type field is filled,
 * the others stay null, and shared fields are reached through fragments. ISO 8601 date and
 * date-time strings become kotlinx-datetime values through the registered scalar adapters. A
 * response whose error entry lacks a required field fails with NullOrMissingField, naming that
 * field.
 */
package app.graphql.operations

import app.input.Iso8601DateScalar
import app.input.Iso8601DateTimeScalar
import app.network.common.Iso8601DateAdapter
import app.network.common.Iso8601DateTimeAdapter
import app.input.UpsertAlnoVioPageRangeWithValidationInput
import com.apollographql.apollo.exception.NullOrMissingField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.jsonReader
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class GraphQlResponseTest {
  /**
   * Both scalar adapters are registered once for all tests: the date-time one for
   * GetShinkobetsuTutoringQuery's schedule, and the date one for the startDate read in
   * AlnoVioCoursesQuery.
   */
  private val scalars = CustomScalarAdapters.Builder()
      .add(Iso8601DateTimeScalar.iso8601DateTime, Iso8601DateTimeAdapter)
      .add(Iso8601DateScalar.iso8601Date, Iso8601DateAdapter)
      .build()

  /**
   * A new buffer is made per call, since a reader consumes its buffer as it goes.
   */
  private fun reader(json: String) = Buffer().writeUtf8(json).jsonReader()

  @Test
  fun unionEntriesAreReadByTheirTypename() {
    // The same subject object goes into both entries, so only __typename tells them apart.
    val subject = """{"code":"ENGLISH","name":"英語","type":"MAIN"}"""
    val json = """{"registeredSchoolbookSeries":[""" +
        """{"__typename":"NotApplicableSchoolbookSeries","subject":$subject},""" +
        """{"__typename":"SchoolbookSeries","subject":$subject}]}"""

    val data = SchoolbookData().adapter().fromJson(reader(json), scalars)

    // Destructuring takes the first two entries in list order.
    val (notApplicable, registered) = data.registeredSchoolbookSeries
    assertEquals(SubjectCode.ENGLISH, notApplicable.onNotApplicableSchoolbookSeries?.subject?.subjectFragment?.code)
    assertNull(notApplicable.onSchoolbookSeries)
    // __typename itself is kept on the entry, alongside the filled onSchoolbookSeries.
    assertEquals("SchoolbookSeries", registered.__typename)
    assertEquals("英語", registered.onSchoolbookSeries?.subject?.subjectFragment?.name)
    assertNull(registered.onNotApplicableSchoolbookSeries)
  }

  @Test
  fun iso8601DateTimeIsParsedIntoData() {
    val json = """{"myUpcomingShinkobetsuTutoring":{"schedule":{"dateTime":"2025-02-01T18:30:00"}}}"""

    val data = GetShinkobetsuTutoringQuery().adapter().fromJson(reader(json), scalars)

    assertEquals(
        LocalDateTime(2025, 2, 1, 18, 30, 0),
        data.myUpcomingShinkobetsuTutoring.shinkobetsuBannerFragment.schedule?.dateTime,
    )
  }

  @Test
  fun unionAndIso8601DateAreParsedIntoAlnoVioCoursesData() {
    // A third member type, NotRegisteredSchoolbookSeries, fills its own on-type field in the same
    // way.
    val json = """{"registeredSchoolbookSeries":[{"__typename":"NotRegisteredSchoolbookSeries",""" +
        """"subject":{"code":"ENGLISH","name":"英語","type":"MAIN"}}],""" +
        """"myAlnoVioCourses":[{"code":"c1","name":"1学期","subtitle":null,"subjectCode":"ENGLISH"}],""" +
        """"myUpcomingAlnoVio":{"isAutoScheduled":true,"daysToStartDate":3,"preparationState":"preparation_period",""" +
        """"alnoVioKind":{"name":"期末"},"startDate":"2025-02-10","endDate":"2025-02-12"}}"""

    val data = AlnoVioCoursesQuery().adapter().fromJson(reader(json), scalars)

    // single() throws unless the list has exactly one entry, and the entry itself is nullable,
    // hence the !!.
    val series = data.registeredSchoolbookSeries.single()!!
    assertEquals(SubjectCode.ENGLISH, series.onNotRegisteredSchoolbookSeries?.subject?.subjectFragment?.code)
    assertNull(series.onSchoolbookSeries)
    assertEquals("c1", data.myAlnoVioCourses.single()?.courseNarrowCardFragment?.code)
    assertEquals(LocalDate(2025, 2, 10), data.myUpcomingAlnoVio?.alnoVioPreparationCardFragment?.startDate)
  }

  @Test
  fun responseMissingARequiredFieldFails() {
    // The first error carries message and the second is an empty object. Reading the second fails
    // because message is required there.
    val json = """{"upsertAlnoVioPageRangeWithValidation":{"errors":[{"message":"ページ範囲が不正です"},{}]}}"""
    // The variables are needed only to build the mutation; parsing the response does not use them.
    val mutation = RegisterAlnoVioGalsaFenMutation(UpsertAlnoVioPageRangeWithValidationInput(alnoVioId = "exam-1", subjectPageRanges = emptyList()))

    val failure = assertThrows(NullOrMissingField::class.java) { mutation.adapter().fromJson(reader(json), scalars) }

    // The exception's message names the missing field.
    assertTrue(failure.message!!.contains("message"))
  }
}
