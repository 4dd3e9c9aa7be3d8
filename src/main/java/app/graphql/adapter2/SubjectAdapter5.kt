/*
 * Reads and writes OnSchoolbookSeries, the SchoolbookSeries part that SchoolbookSeriesAdapter
 * selects. Its one field, subject, is read with SubjectCodeAdapter2. Index 0 stores subject, any
 * other index ends the loop, and a null subject is passed to A4.f_2.a with the key subject.
 */
package app.graphql.adapter2

import app.graphql.operations.UpdateMySchoolbookSeriesListMutation

object SubjectAdapter5 : A4.a_2<UpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): UpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries {
        var subject: UpdateMySchoolbookSeriesListMutation.Subject2? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> subject = A4.b_2.c(SubjectCodeAdapter2).a(reader, customScalarAdapters)
                else -> break
            }
        }

        return UpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries(
            subject = subject ?: A4.f_2.a(reader, "subject"),
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: UpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries) {
        writer.n1("subject")
        A4.b_2.c(SubjectCodeAdapter2).b(writer, customScalarAdapters, value.subject)
    }

    private val RESPONSE_NAMES = listOf("subject")
}
