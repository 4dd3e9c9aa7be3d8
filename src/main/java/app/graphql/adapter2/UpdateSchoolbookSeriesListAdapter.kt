/*
 * Maps the data of CourseListUpdateMySchoolbookSeriesListMutation, whose one field is
 * updateMySchoolbookSeriesList. a(...) reads that field through RegisteredSchoolbookSeriesAdapter2
 * wrapped by the same A4.b_2.d call that b(...) uses to write it. This adapter handles only the
 * outer key, and the nested object is left to the inner adapter.
 */
package app.graphql.adapter2

import app.graphql.operations.CourseListUpdateMySchoolbookSeriesListMutation

internal object UpdateSchoolbookSeriesListAdapter : A4.a_2<CourseListUpdateMySchoolbookSeriesListMutation.Data> {
      override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2,
      ): CourseListUpdateMySchoolbookSeriesListMutation.Data {
        var _updateMySchoolbookSeriesList: CourseListUpdateMySchoolbookSeriesListMutation.UpdateMySchoolbookSeriesList? = null
        while (true) {
          when (reader.f1(RESPONSE_NAMES)) {
            // 0 is the position of "updateMySchoolbookSeriesList" in RESPONSE_NAMES. Any other
            // index ends the loop, after which the field is checked.
            0 -> _updateMySchoolbookSeriesList = A4.b_2.d(RegisteredSchoolbookSeriesAdapter2, false, 1, null).a(reader, customScalarAdapters)
            else -> break
          }
        }
        val updateMySchoolbookSeriesList = _updateMySchoolbookSeriesList
        if (updateMySchoolbookSeriesList == null) {
          A4.f_2.a(reader, "updateMySchoolbookSeriesList")
        }
        return CourseListUpdateMySchoolbookSeriesListMutation.Data(
          updateMySchoolbookSeriesList = updateMySchoolbookSeriesList
        )
      }

      override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: CourseListUpdateMySchoolbookSeriesListMutation.Data,
      ) {
        writer.n1("updateMySchoolbookSeriesList")
        A4.b_2.d(RegisteredSchoolbookSeriesAdapter2, false, 1, null).b(writer, customScalarAdapters, value.updateMySchoolbookSeriesList)
    }

    private val RESPONSE_NAMES = listOf(
        "updateMySchoolbookSeriesList",
    )
}
