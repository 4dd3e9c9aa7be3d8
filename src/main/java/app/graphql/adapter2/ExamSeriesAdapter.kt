/*
 * Converts AlnoVioGalsaFenQuery.Data, made of an optional upcoming AlnoVio and a required
 * schoolbook series, to and from the reader and writer. a fills field0 through a chain around
 * AlnoVioAdapter and field1 through SchoolbookSeriesAdapter2. writeValue uses the same two chains,
 * keeping read and write symmetric.
 */
package app.graphql.adapter2

import app.graphql.exception.MissingFieldException
import app.graphql.operations.AlnoVioGalsaFenQuery

object ExamSeriesAdapter : A4.a_2<AlnoVioGalsaFenQuery.Data> {
    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioGalsaFenQuery.Data) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioGalsaFenQuery.Data {
        var field0: AlnoVioGalsaFenQuery.MyUpcomingAlnoVio? = null
        var field1: AlnoVioGalsaFenQuery.MySchoolbookSeries? = null

        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                0 -> field0 = A4.b_2.b(A4.b_2.d(AlnoVioAdapter, false, 1, null)).a(reader, customScalarAdapters)
                1 -> field1 = A4.b_2.c(SchoolbookSeriesAdapter2, true).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // field0 is never checked, so Data may be built with myUpcomingAlnoVio as null; only an
        // unassigned mySchoolbookSeries throws.
        if (field1 == null) {
            A4.f_2.a(reader, "mySchoolbookSeries")
            throw MissingFieldException()
        }
        return AlnoVioGalsaFenQuery.Data(
            myUpcomingAlnoVio = field0,
            mySchoolbookSeries = field1,
        )
    }

    fun writeValue(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: AlnoVioGalsaFenQuery.Data
    ) {
        writer.n1("myUpcomingAlnoVio")
        A4.b_2.b(A4.b_2.d(AlnoVioAdapter, false, 1, null)).b(writer, customScalarAdapters, value.myUpcomingAlnoVio)
        writer.n1("mySchoolbookSeries")
        A4.b_2.c(SchoolbookSeriesAdapter2, true).b(writer, customScalarAdapters, value.mySchoolbookSeries)
    }

    /**
     * Index 0 in the read loop fills myUpcomingAlnoVio and index 1 fills mySchoolbookSeries, so
     * this order must match the branches.
     */
    private val FIELD_NAMES = listOf("myUpcomingAlnoVio", "mySchoolbookSeries")
}
