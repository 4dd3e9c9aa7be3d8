/*
 * Converts SchoolbookInfoFragment, handling name itself and passing the nested subject and
 * publisher objects to SubjectAdapter2 and PublisherAdapter, each wrapped by A4.b_2.c with false.
 * Reading gathers the three values in any order and builds the fragment only after all of them
 * pass their checks. Writing emits subject, name and publisher in FIELD_NAMES order.
 */
package app.apollo.adapters

object SchoolbookInfoFragmentAdapter: A4.a_2<SchoolbookInfoFragment> {
    private val FIELD_NAMES = listOf("subject", "name", "publisher")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): SchoolbookInfoFragment {
        var subject: SchoolbookInfoFragment.Subject? = null
        var name: String? = null
        var publisher: SchoolbookInfoFragment.Publisher? = null
        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                // Index 0 is subject, 1 is name and 2 is publisher. Any index outside 0 to 2 ends
                // the loop, and a repeated key overwrites the earlier value.
                0 -> subject = A4.b_2.c(SubjectAdapter2, false).a(reader, customScalarAdapters)
                1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
                2 -> publisher = A4.b_2.c(PublisherAdapter, false).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The constructor takes non-null values, so these checks compile only if A4.f_2.a never
        // returns normally. With subject and name present but publisher absent, only the third
        // check reports.
        if (subject == null) {
            A4.f_2.a(reader, "subject")
        }
        if (name == null) {
            A4.f_2.a(reader, "name")
        }
        if (publisher == null) {
            A4.f_2.a(reader, "publisher")
        }
        return SchoolbookInfoFragment(
            subject = subject,
            name = name,
            publisher = publisher,
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: SchoolbookInfoFragment) {
        writeValue(writer, customScalarAdapters, value)
    }

    /**
     * Uses the same keys and wrapped adapters as a for every field.
     */
    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: SchoolbookInfoFragment) {
        writer.n1("subject")
        A4.b_2.c(SubjectAdapter2, false).b(writer, customScalarAdapters, value.subject)
        writer.n1("name")
        A4.b_2.a.b(writer, customScalarAdapters, value.name)
        writer.n1("publisher")
        A4.b_2.c(PublisherAdapter, false).b(writer, customScalarAdapters, value.publisher)
    }
}
