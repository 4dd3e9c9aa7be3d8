/*
 * Reads and writes MyPageProfileQuery.MySchool, whose onSchool part is present only for some
 * typenames. a() requires __typename, then parses onSchool through SchoolInfoAdapter only when the
 * A4.l_2.b test on "School" passes. writeValue writes __typename, then onSchool only if it is set,
 * so a value without onSchool produces just the typename.
 */
package app.graphql.adapter

import app.graphql.elementary.MyPageProfileQuery

object SchoolSubjectAdapter : A4.a_2<MyPageProfileQuery.MySchool> {

    override fun a(
        jsonReader: E4.f_2,
        customScalarAdapters: A4.q_2,
    ): MyPageProfileQuery.MySchool {
        var typename: String? = null
        var onSchool: MyPageProfileQuery.OnSchool? = null
        while (true) {
            when (jsonReader.f1(responseNames)) {
                0 -> typename = A4.b_2.a.a(jsonReader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the other adapters here, a missing __typename has no fallback: check throws
        // IllegalStateException with this message. After this line typename is smart-cast to
        // non-null.
        check(typename != null) { "__typename was not found" }
        // When this test is false, both n() and SchoolInfoAdapter are skipped and onSchool stays
        // null.
        if (A4.l_2.b(A4.l_2.e("School"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            jsonReader.n()
            onSchool = SchoolInfoAdapter.a(jsonReader, customScalarAdapters)
        }
        return MyPageProfileQuery.MySchool(
            __typename = typename,
            onSchool = onSchool,
        )
    }

    override fun b(
        jsonWriter: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: MyPageProfileQuery.MySchool,
    ) = writeValue(jsonWriter, customScalarAdapters, value)

    fun writeValue(
        jsonWriter: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: MyPageProfileQuery.MySchool,
    ) {
        jsonWriter.n1("__typename")
        A4.b_2.a.b(jsonWriter, customScalarAdapters, value.__typename)
        if (value.onSchool != null) SchoolInfoAdapter.write(jsonWriter, customScalarAdapters, value.onSchool)
    }

    private val responseNames = listOf(
        "__typename",
    )
}
