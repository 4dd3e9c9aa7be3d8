/*
 * Maps one element of the PrefecturesQuery list, made of two required strings, code and name.
 * PrefecturesAdapter uses it for each list entry. Reading fills two nullable locals, then checks
 * each one before construction. Writing passes each name and value in the same order as
 * FIELD_NAMES.
 */
package app.graphql.adapter2

import app.graphql.operations.PrefecturesQuery.Prefecture

internal object PrefectureAdapter2 : A4.a_2<Prefecture> {
    private val FIELD_NAMES = listOf("code", "name")

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: Prefecture) {
        PrefectureAdapter2.writeValue(writer, customScalarAdapters, value)
    }

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): Prefecture {
        var code: String? = null
        var name: String? = null
        while(true) {
            when (reader.f1(FIELD_NAMES)) {
                // Both strings use the same A4.b_2.a adapter. Their branch numbers follow their
                // positions in FIELD_NAMES.
                0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
                1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run code first, so when both fields are absent, "code" is the first name
        // handed to A4.f_2.a.
        if (code == null) {
            A4.f_2.a(reader, "code")
        }
        if (name == null) {
            A4.f_2.a(reader, "name")
        }
        return Prefecture(
            code = code,
            name = name
        )
    }

    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: Prefecture) {
        writer.n1("code")
        A4.b_2.a.b(writer, customScalarAdapters, value.code)
        writer.n1("name")
        A4.b_2.a.b(writer, customScalarAdapters, value.name)
    }
}
