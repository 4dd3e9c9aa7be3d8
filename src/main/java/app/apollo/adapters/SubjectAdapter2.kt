/*
 * Converts SchoolbookInfoFragment.Subject. The code goes through SubjectCodeAdapter, using a when
 * reading and toJson when writing, and the name goes through A4.b_2.a, both under the keys in
 * FIELD_NAMES.
 */
package app.apollo.adapters

import apollo.adapter.SubjectCodeAdapter
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

object SubjectAdapter2: A4.a_2<SchoolbookInfoFragment.Subject> {
    private val FIELD_NAMES = listOf("code", "name")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): SchoolbookInfoFragment.Subject {
        var code: SubjectCode? = null
        var name: String? = null
        while (true) {
            // Index 0 fills code and index 1 fills name, so the keys may arrive in either order.
            // Any other index ends the loop.
            when (reader.f1(FIELD_NAMES)) {
                0 -> code = SubjectCodeAdapter.a(reader, customScalarAdapters)
                1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Subject's constructor requires a non-null code and name, so each check compiles only if
        // A4.f_2.a never returns normally. When both are missing, only code is reported.
        if (code == null) {
            A4.f_2.a(reader, "code")
        }
        if (name == null) {
            A4.f_2.a(reader, "name")
        }
        return SchoolbookInfoFragment.Subject(
            code = code,
            name = name,
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: SchoolbookInfoFragment.Subject) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Writes code before name, passing each key to writer.n1 immediately before its value.
     */
    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: SchoolbookInfoFragment.Subject) {
        writer.n1("code")
        SubjectCodeAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.n1("name")
        A4.b_2.a.b(writer, customScalarAdapters, value.name)
    }
}
