/*
 * Reads and writes MyPageProfileQuery.OnNotApplicableSchoolbookSeries, which holds a single
 * subject of type Subject. It has the same shape as the OnNotRegisteredSchoolbookSeries adapter
 * but delegates to SubjectAdapter. That adapter is wrapped by A4.b_2.c with true in both a() and
 * writeValue.
 */
package app.graphql.adapter

import app.graphql.elementary.MyPageProfileQuery

object SubjectWrapperAdapter : A4.a_2<MyPageProfileQuery.OnNotApplicableSchoolbookSeries> {

    override fun a(
        jsonReader: E4.f_2,
        customScalarAdapters: A4.q_2,
    ): MyPageProfileQuery.OnNotApplicableSchoolbookSeries {
        var subject: MyPageProfileQuery.Subject? = null
        while (true) {
            when (jsonReader.f1(responseNames)) {
                // The subject is taken only from branch 0, and the first other result stops the
                // loop. If subject is still null afterwards, it falls back to A4.f_2.a with
                // "subject".
                0 ->
                    subject = A4.b_2.c(
                        SubjectAdapter,
                        true,
                    ).a(jsonReader, customScalarAdapters)
                else -> break
            }
        }
        return MyPageProfileQuery.OnNotApplicableSchoolbookSeries(
            subject = subject ?: A4.f_2.a(jsonReader, "subject"),
        )
    }

    override fun b(
        jsonWriter: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: MyPageProfileQuery.OnNotApplicableSchoolbookSeries,
    ) = writeValue(jsonWriter, customScalarAdapters, value)

    fun writeValue(
        jsonWriter: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: MyPageProfileQuery.OnNotApplicableSchoolbookSeries,
    ) {
        jsonWriter.n1("subject")
        // The wrapper and flag match those in a(); keep the two in step when changing the subject
        // adapter.
        A4.b_2.c(SubjectAdapter, true).b(jsonWriter, customScalarAdapters, value.subject)
    }

    private val responseNames = listOf(
        "subject",
    )
}
