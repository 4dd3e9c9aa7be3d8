/*
 * Converts UpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries, whose one field,
 * subject, has type Subject and is delegated to SubjectCodeRefAdapter. SubjectDetailAdapter
 * follows the same pattern for the not-registered case, using Subject1 and SubjectCodeAdapter. The
 * two delegates cannot be swapped because their subject types differ.
 */
package app.graphql.adapter2

import app.graphql.operations.UpdateMySchoolbookSeriesListMutation

object SubjectAdapter4 : A4.a_2<UpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries> {
    private val RESPONSE_NAMES =
        listOf("subject")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): UpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries {
        var subject: UpdateMySchoolbookSeriesListMutation.Subject? = null
        // Any index other than 0 ends reading. A missing subject leaves null, which leads to the
        // A4.f_2.a call with "subject" below.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> subject = A4.b_2.c(SubjectCodeRefAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries(
            subject = with(subject) {
                if (this == null) {
                    A4.f_2.a(
                        reader, "subject"
                    )
                } else this
            },
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: UpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries) {
        writer.n1("subject")
        A4.b_2.c(SubjectCodeRefAdapter, false).b(
            writer, customScalarAdapters, value.subject
        )
    }
}
