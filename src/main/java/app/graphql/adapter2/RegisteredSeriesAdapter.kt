/*
 * The list adapter and the two subject adapters are independent objects. Only the subject adapters
 * share code: both read through the private subjectCode, and each writes its one code field
 * through apollo.adapter.SubjectCodeAdapter. Subject and Subject2 are built from the same single
 * field, so the two adapters differ only in the type they produce.
 */
package app.graphql.adapter2

import app.graphql.operations.UpdateMySchoolbookSeriesListMutation
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

/**
 * Reads the body of `updateMySchoolbookSeriesList`: the registered series list, each entry by
 * SchoolbookSeriesAdapter. (Written from UpdateMySchoolbookSeriesListAdapter and the document; the
 * two subject adapters below are the code-only subjects of the not-applicable and registered cases.)
 */
object RegisteredSeriesAdapter : A4.a_2<UpdateMySchoolbookSeriesListMutation.UpdateMySchoolbookSeriesList> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): UpdateMySchoolbookSeriesListMutation.UpdateMySchoolbookSeriesList {
        var registeredSchoolbookSeries: List<UpdateMySchoolbookSeriesListMutation.RegisteredSchoolbookSeries>? = null
        while (true) {
            // RESPONSE_NAMES is declared below the methods, but it is set when the object is
            // initialised, before any call can reach this line.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> registeredSchoolbookSeries = A4.b_2.a(A4.b_2.c(SchoolbookSeriesAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // An empty list is a present value; only a missing key sends the name to A4.f_2.a.
        return UpdateMySchoolbookSeriesListMutation.UpdateMySchoolbookSeriesList(
            registeredSchoolbookSeries = registeredSchoolbookSeries ?: A4.f_2.a(reader, "registeredSchoolbookSeries"),
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: UpdateMySchoolbookSeriesListMutation.UpdateMySchoolbookSeriesList) {
        writer.n1("registeredSchoolbookSeries")
        A4.b_2.a(A4.b_2.c(SchoolbookSeriesAdapter, true)).b(writer, customScalarAdapters, value.registeredSchoolbookSeries)
    }

    private val RESPONSE_NAMES = listOf("registeredSchoolbookSeries")
}

/** Reads only the code of the not-applicable case's subject. */
object SubjectCodeRefAdapter : A4.a_2<UpdateMySchoolbookSeriesListMutation.Subject> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): UpdateMySchoolbookSeriesListMutation.Subject =
        UpdateMySchoolbookSeriesListMutation.Subject(code = subjectCode(reader, customScalarAdapters))

    /**
     * Writes only the code name and its value; this adapter neither reads nor writes any other
     * subject field.
     */
    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: UpdateMySchoolbookSeriesListMutation.Subject) {
        writer.n1("code")
        apollo.adapter.SubjectCodeAdapter.b(writer, customScalarAdapters, value.code)
    }
}

/** Reads only the code of the registered case's subject. */
object SubjectCodeAdapter2 : A4.a_2<UpdateMySchoolbookSeriesListMutation.Subject2> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): UpdateMySchoolbookSeriesListMutation.Subject2 =
        UpdateMySchoolbookSeriesListMutation.Subject2(code = subjectCode(reader, customScalarAdapters))

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: UpdateMySchoolbookSeriesListMutation.Subject2) {
        writer.n1("code")
        apollo.adapter.SubjectCodeAdapter.b(writer, customScalarAdapters, value.code)
    }
}

/**
 * A repeated code key overwrites the earlier value. A code that never arrives is still null after
 * the loop and is passed to A4.f_2.a with its name.
 */
private fun subjectCode(reader: E4.f_2, customScalarAdapters: A4.q_2): SubjectCode {
    var code: SubjectCode? = null
    while (true) {
        // The one-name list is built again on each pass of the loop, and index 0 is its only
        // match.
        when (reader.f1(listOf("code"))) {
            0 -> code = apollo.adapter.SubjectCodeAdapter.a(reader, customScalarAdapters)
            else -> break
        }
    }
    return code ?: A4.f_2.a(reader, "code")
}
