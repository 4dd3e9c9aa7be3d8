/*
 * Reads and writes MyPageProfileQuery.MyGrade, a pair of strings. a() fills labelForParent and
 * labelEndOfFy from numbered branches in a loop that stops on any other result. writeValue emits
 * the same two fields in the same order, each name followed by its string.
 */
package app.graphql.adapter

import app.graphql.elementary.MyPageProfileQuery

object LabelsAdapter : A4.a_2<MyPageProfileQuery.MyGrade> {

    override fun a(
        jsonReader: E4.f_2,
        customScalarAdapters: A4.q_2,
    ): MyPageProfileQuery.MyGrade {
        var labelForParent: String? = null
        var labelEndOfFy: String? = null
        while (true) {
            when (jsonReader.f1(responseNames)) {
                0 -> labelForParent = A4.b_2.a.a(jsonReader, customScalarAdapters)
                1 -> labelEndOfFy = A4.b_2.a.a(jsonReader, customScalarAdapters)
                else -> break
            }
        }
        // A label that is still null after the loop is replaced by what A4.f_2.a returns for that
        // field's name.
        return MyPageProfileQuery.MyGrade(
            labelForParent = labelForParent ?: A4.f_2.a(jsonReader, "labelForParent"),
            labelEndOfFy = labelEndOfFy ?: A4.f_2.a(jsonReader, "labelEndOfFy"),
        )
    }

    override fun b(
        jsonWriter: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: MyPageProfileQuery.MyGrade,
    ) = writeValue(jsonWriter, customScalarAdapters, value)

    fun writeValue(
        jsonWriter: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: MyPageProfileQuery.MyGrade,
    ) {
        jsonWriter.n1("labelForParent")
        A4.b_2.a.b(jsonWriter, customScalarAdapters, value.labelForParent)
        jsonWriter.n1("labelEndOfFy")
        A4.b_2.a.b(jsonWriter, customScalarAdapters, value.labelEndOfFy)
    }

    /**
     * Entries line up by position with the when branches in a(): labelForParent with 0 and
     * labelEndOfFy with 1. Change this list and those branches together.
     */
    private val responseNames = listOf(
        "labelForParent",
        "labelEndOfFy",
    )
}
