/*
 * Converts UpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries, whose single
 * subject field has type Subject1 and goes through SubjectCodeAdapter. It has the same read and
 * write structure as SubjectAdapter4 but a different subject type and delegate.
 */
package app.graphql.adapter2

import app.graphql.operations.UpdateMySchoolbookSeriesListMutation

object SubjectDetailAdapter : A4.a_2<UpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries> {
    private val RESPONSE_NAMES =
        listOf("subject")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): UpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries {
        var subject: UpdateMySchoolbookSeriesListMutation.Subject1? = null
        // Any index other than 0 ends reading. A missing subject leaves null, which leads to the
        // A4.f_2.a call with "subject" below.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> subject = A4.b_2.c(SubjectCodeAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries(
            subject = with(subject) {
                if (this == null) {
                    A4.f_2.a(
                        reader, "subject"
                    )
                } else this
            },
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: UpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries) {
        writer.n1("subject")
        // The delegate must stay SubjectCodeAdapter here to match the Subject1 type of
        // value.subject.
        A4.b_2.c(SubjectCodeAdapter, false).b(
            writer, customScalarAdapters, value.subject
        )
    }
}
