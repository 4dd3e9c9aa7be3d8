package app.graphql.operations

import app.input.Iso8601DateTimeScalar
import app.network.common.Iso8601DateTimeAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.jsonReader
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import kotlinx.datetime.LocalDateTime
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class GraphQlResponseTest {
  private val scalars = CustomScalarAdapters.Builder()
      .add(Iso8601DateTimeScalar.iso8601DateTime, Iso8601DateTimeAdapter)
      .build()

  private fun reader(json: String) = Buffer().writeUtf8(json).jsonReader()

  @Test
  fun unionEntriesAreReadByTheirTypename() {
    val subject = """{"code":"ENGLISH","name":"英語","type":"MAIN"}"""
    val json = """{"registeredSchoolbookSeries":[""" +
        """{"__typename":"NotApplicableSchoolbookSeries","subject":$subject},""" +
        """{"__typename":"SchoolbookSeries","subject":$subject}]}"""

    val data = SchoolbookData().adapter().fromJson(reader(json), scalars)

    val (notApplicable, registered) = data.registeredSchoolbookSeries
    assertEquals(SubjectCode.ENGLISH, notApplicable.onNotApplicableSchoolbookSeries?.subject?.subjectFragment?.code)
    assertNull(notApplicable.onSchoolbookSeries)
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
}
