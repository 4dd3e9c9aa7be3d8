/*
 * Reads a BundleCard by collecting its four fields in whatever order they arrive, then checks the
 * required ones before building the card. Writing goes the other way, emitting each field under
 * its name in a fixed order. The order of FIELD_NAMES sets the indexes that the read loop switches
 * on, so reordering that list without reordering the branches would put values into the wrong
 * fields.
 */
package app.course.card

object BundleCardAdapter : A4.a_2<BundleCard> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): BundleCard {
        var code: String? = null
        var name: String? = null
        var schoolbookPageRange: BundleCard.SchoolbookPageRange? = null
        var topics: List<BundleCard.Topic>? = null
        while (true) {
            // Each matched index fills one local, and any other result ends the loop, so a field
            // that never appears stays null.
            when (reader.f1(FIELD_NAMES)) {
                0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
                1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
                2 -> schoolbookPageRange = A4.b_2.b(A4.b_2.c(SchoolbookPageRangeAdapter2, true)).a(reader, customScalarAdapters)
                3 -> topics = A4.b_2.a(A4.b_2.c(TopicAdapter, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // code, name and topics are required. These branches cannot fall through, because the
        // constructor below takes the locals as non-null values.
        if (code == null) {
            A4.f_2.a(reader, "code")
        }
        if (name == null) {
            A4.f_2.a(reader, "name")
        }
        if (topics == null) {
            A4.f_2.a(reader, "topics")
        }
        // schoolbookPageRange is the only field that may reach the constructor as null.
        return BundleCard(
            code = code,
            name = name,
            schoolbookPageRange = schoolbookPageRange,
            topics = topics
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: BundleCard) {
        writer.n1("code")
        A4.b_2.a.b(writer, customScalarAdapters, value.code)
        writer.n1("name")
        A4.b_2.a.b(writer, customScalarAdapters, value.name)
        writer.n1("schoolbookPageRange")
        A4.b_2.b(A4.b_2.c(SchoolbookPageRangeAdapter2, true)).b(writer, customScalarAdapters, value.schoolbookPageRange)
        writer.n1("topics")
        A4.b_2.a(A4.b_2.c(TopicAdapter, true)).d(writer, customScalarAdapters, value.topics)
    }

    private val FIELD_NAMES = listOf(
        "code",
        "name",
        "schoolbookPageRange",
        "topics"
    )
}
