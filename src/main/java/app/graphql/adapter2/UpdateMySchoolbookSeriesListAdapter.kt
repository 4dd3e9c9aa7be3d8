/*
 * Converts the UpdateMySchoolbookSeriesListMutation.Data root, whose one field,
 * updateMySchoolbookSeriesList, RegisteredSeriesAdapter handles in both directions. Reading stops
 * at the first index other than 0. A field that never appeared is passed by name to A4.f_2.a
 * instead of being left null.
 */
package app.graphql.adapter2

import app.graphql.operations.UpdateMySchoolbookSeriesListMutation

object UpdateMySchoolbookSeriesListAdapter : A4.a_2<UpdateMySchoolbookSeriesListMutation.Data> {
    private val RESPONSE_NAMES =
        listOf("updateMySchoolbookSeriesList")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): UpdateMySchoolbookSeriesListMutation.Data {
        var updateMySchoolbookSeriesList: UpdateMySchoolbookSeriesListMutation.UpdateMySchoolbookSeriesList? =
            null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> updateMySchoolbookSeriesList =
                    A4.b_2.c(RegisteredSeriesAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdateMySchoolbookSeriesListMutation.Data(
            updateMySchoolbookSeriesList = with(updateMySchoolbookSeriesList) {
                if (this == null) {
                    A4.f_2.a(
                        reader, "updateMySchoolbookSeriesList"
                    )
                } else this
            },
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: UpdateMySchoolbookSeriesListMutation.Data) {
        writer.n1("updateMySchoolbookSeriesList")
        // The field name written just before this call matches the entry in RESPONSE_NAMES, so
        // reading and writing use the same key.
        A4.b_2.c(RegisteredSeriesAdapter, false).b(
            writer, customScalarAdapters, value.updateMySchoolbookSeriesList
        )
    }
}
