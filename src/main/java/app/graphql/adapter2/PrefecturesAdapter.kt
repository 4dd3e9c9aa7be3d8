/*
 * Maps the PrefecturesQuery Data root, whose one field is the prefectures list. Each element is
 * built by PrefectureAdapter2, wrapped by A4.b_2.d and then by A4.b_2.a for the list. Reading and
 * writing use the same wrapper chain, so element handling stays in PrefectureAdapter2.
 */
package app.graphql.adapter2

import app.graphql.operations.PrefecturesQuery.Prefecture
import app.graphql.operations.PrefecturesQuery.Data as PrefecturesData

internal object PrefecturesAdapter : A4.a_2<PrefecturesData> {
    private val FIELD_NAMES = listOf("prefectures")

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: PrefecturesData) {
        PrefecturesAdapter.writeValue(writer, customScalarAdapters, value)
    }

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): PrefecturesData {
        var prefectures: List<Prefecture>? = null
        while(true) {
            when (reader.f1(FIELD_NAMES)) {
                // A fresh wrapper chain is built on each call. An empty list still counts as
                // present, because only null is checked below.
                0 -> prefectures = A4.b_2.a(A4.b_2.d(PrefectureAdapter2, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        if (prefectures == null) {
            A4.f_2.a(reader, "prefectures")
        }
        return PrefecturesData(
            prefectures = prefectures
        )
    }

    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: PrefecturesData) {
        writer.n1("prefectures")
        // The write goes through the list wrapper's d method rather than b, with the same nesting
        // as the read.
        A4.b_2.a(A4.b_2.d(PrefectureAdapter2, false, 1, null)).d(writer, customScalarAdapters, value.prefectures)
    }
}
