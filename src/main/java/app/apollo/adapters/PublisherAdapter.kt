/*
 * Converts SchoolbookInfoFragment.Publisher, which holds only a name.
 * SchoolbookInfoFragmentAdapter uses this adapter for its publisher key, wrapped by A4.b_2.c with
 * false.
 */
package app.apollo.adapters

object PublisherAdapter: A4.a_2<SchoolbookInfoFragment.Publisher> {
    private val FIELD_NAMES = listOf("name")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): SchoolbookInfoFragment.Publisher {
        var name: String? = null
        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                0 -> name = A4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Publisher's constructor takes a non-null String, so this check compiles only if A4.f_2.a
        // never returns normally. A missing name therefore never yields a Publisher.
        if (name == null) {
            A4.f_2.a(reader, "name")
        }
        return SchoolbookInfoFragment.Publisher(
            name = name,
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: SchoolbookInfoFragment.Publisher) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: SchoolbookInfoFragment.Publisher) {
        writer.n1("name")
        A4.b_2.a.b(writer, customScalarAdapters, value.name)
    }
}
