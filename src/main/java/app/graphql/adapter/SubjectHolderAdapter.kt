/*
 * Reads and writes MyPageProfileQuery.OnNotRegisteredSchoolbookSeries, which holds one subject of
 * type Subject1. Both directions pass that subject through ProfileFragmentAdapter wrapped by
 * A4.b_2.c with true. a() reads only branch 0 and ends its loop on any other result.
 */
package app.graphql.adapter

import app.graphql.elementary.MyPageProfileQuery

object SubjectHolderAdapter : A4.a_2<MyPageProfileQuery.OnNotRegisteredSchoolbookSeries> {

    override fun a(
        jsonReader: E4.f_2,
        customScalarAdapters: A4.q_2,
    ): MyPageProfileQuery.OnNotRegisteredSchoolbookSeries {
        var subject: MyPageProfileQuery.Subject1? = null
        while (true) {
            when (jsonReader.f1(responseNames)) {
                0 ->
                    subject = A4.b_2.c(
                        ProfileFragmentAdapter,
                        true,
                    ).a(jsonReader, customScalarAdapters)
                else -> break
            }
        }
        // If the loop never reached branch 0, subject is null and A4.f_2.a is called with
        // "subject" instead.
        return MyPageProfileQuery.OnNotRegisteredSchoolbookSeries(
            subject = subject ?: A4.f_2.a(jsonReader, "subject"),
        )
    }

    override fun b(
        jsonWriter: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: MyPageProfileQuery.OnNotRegisteredSchoolbookSeries,
    ) = writeValue(jsonWriter, customScalarAdapters, value)

    fun writeValue(
        jsonWriter: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: MyPageProfileQuery.OnNotRegisteredSchoolbookSeries,
    ) {
        jsonWriter.n1("subject")
        // Uses the same adapter and flag as a(), so reading and writing share one setup. When the
        // subject adapter changes, change both.
        A4.b_2.c(ProfileFragmentAdapter, true).b(jsonWriter, customScalarAdapters, value.subject)
    }

    private val responseNames = listOf(
        "subject",
    )
}
