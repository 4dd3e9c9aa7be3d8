/*
 * Reads a RegisteredSchoolbookSeries, which carries __typename and up to three type-specific
 * parts. Reading first takes __typename from the stream. For each of
 * NotApplicableSchoolbookSeries, NotRegisteredSchoolbookSeries and SchoolbookSeries, it passes
 * that name, __typename and two values from customScalarAdapters to A4.l_2.b. On a true result it
 * calls reader.n() and reads the part with SubjectAdapter4, SubjectDetailAdapter or
 * SubjectAdapter5. Writing emits __typename, then each part that is not null, in the same order.
 */
package app.graphql.adapter2

import app.graphql.operations.UpdateMySchoolbookSeriesListMutation

object SchoolbookSeriesAdapter : A4.a_2<UpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): UpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries {
        var onSchoolbookSeries: UpdateMySchoolbookSeriesListMutation.OnSchoolbookSeries? = null
        var onNotApplicableSchoolbookSeries: UpdateMySchoolbookSeriesListMutation.OnNotApplicableSchoolbookSeries? = null
        var onNotRegisteredSchoolbookSeries: UpdateMySchoolbookSeriesListMutation.OnNotRegisteredSchoolbookSeries? = null
        var __typename: String? = null

        // RESPONSE_NAMES lists only __typename, so index 0 is the only field this loop stores; the
        // type-specific fields are left to the sub-adapters.
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> __typename = A4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without __typename none of the type checks can run, so reading stops here with
        // IllegalStateException.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // NotApplicableSchoolbookSeries?
        if (A4.l_2.b(A4.l_2.e("NotApplicableSchoolbookSeries"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.n()
            onNotApplicableSchoolbookSeries = SubjectAdapter4.a(reader, customScalarAdapters)
        }

        // NotRegisteredSchoolbookSeries?
        if (A4.l_2.b(A4.l_2.e("NotRegisteredSchoolbookSeries"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.n()
            onNotRegisteredSchoolbookSeries = SubjectDetailAdapter.a(reader, customScalarAdapters)
        }

        // SchoolbookSeries?
        if (A4.l_2.b(A4.l_2.e("SchoolbookSeries"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.n()
            onSchoolbookSeries = SubjectAdapter5.a(reader, customScalarAdapters)
        }

        return UpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries(
            __typename = __typename,
            onNotApplicableSchoolbookSeries = onNotApplicableSchoolbookSeries,
            onNotRegisteredSchoolbookSeries = onNotRegisteredSchoolbookSeries,
            onSchoolbookSeries = onSchoolbookSeries,
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: UpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries) {
        writer.n1("__typename")
        A4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        // NotApplicableSchoolbookSeries?
        if (value.onNotApplicableSchoolbookSeries != null) {
            SubjectAdapter4.b(writer, customScalarAdapters, value.onNotApplicableSchoolbookSeries)
        }

        // NotRegisteredSchoolbookSeries?
        if (value.onNotRegisteredSchoolbookSeries != null) {
            SubjectDetailAdapter.b(writer, customScalarAdapters, value.onNotRegisteredSchoolbookSeries)
        }

        // SchoolbookSeries?
        if (value.onSchoolbookSeries != null) {
            SubjectAdapter5.b(writer, customScalarAdapters, value.onSchoolbookSeries)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
