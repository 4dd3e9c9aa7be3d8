/*
 * Reads a hand-written report object through ElementaryQuestionSessionReportAdapter, with the ISO
 * 8601 date-time scalar mapped to Iso8601DateTimeAdapter. It checks an enum, an integer and the
 * parsed finishedAt.
 */
package app.elementary.report

import app.input.Iso8601DateTimeScalar
import app.network.common.Iso8601DateTimeAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.obj
import jp.ellanix.tara.core.apolloSchema.type.ElementaryQuestionSessionReportStudy
import kotlinx.datetime.LocalDateTime
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Test

class ElementaryQuestionSessionReportAdapterTest {
  @Test
  fun finishedAtIsReadThroughTheIso8601DateTimeScalar() {
    // The adapter for finishedAt is looked up in this set by its scalar, so the registration must
    // be in place before parsing.
    val scalars = CustomScalarAdapters.Builder()
        .add(Iso8601DateTimeScalar.iso8601DateTime, Iso8601DateTimeAdapter)
        .build()
    // Every field is present, with cumulativeCompletionCount explicitly null; the studyType string
    // restudy maps to the enum constant of the same name.
    val json = """{"correctAnswerCount":4,"correctAnswerPercentage":80,"elapsedSec":95,"studyType":"restudy",""" +
        """"totalAnswerCount":5,"cumulativeCompletionCount":null,"previousCorrectPercentage":60,"finishedAt":"2025-01-31T09:05:00"}"""

    // obj() wraps the adapter so it reads a whole JSON object from a reader over the UTF-8 buffer.
    val report = ElementaryQuestionSessionReportAdapter.obj().fromJson(Buffer().writeUtf8(json).jsonReader(), scalars)

    assertEquals(ElementaryQuestionSessionReportStudy.restudy, report.studyType)
    assertEquals(LocalDateTime(2025, 1, 31, 9, 5, 0), report.finishedAt)
    assertEquals(80, report.correctAnswerPercentage)
  }
}
