/*
 * Reads a BundleCard.Topic by taking its code from the object, then reading the same object again
 * as a topic card fragment through TopicCardAdapter. Writing puts the code under its name and lets
 * TopicCardAdapter write the rest.
 */
package app.course.card

object TopicAdapter : A4.a_2<BundleCard.Topic> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): BundleCard.Topic {
        var code: String? = null
        while (true) {
            // Only code is matched. The first other result ends the loop, and the object's
            // remaining content is left to the fragment read.
            when (reader.f1(FIELD_NAMES)) {
                0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again.
        reader.n()
        val topicCardFragment = TopicCardAdapter.a(reader, customScalarAdapters)
        // The code check runs after the fragment read, so a missing code is reported only once the
        // fragment has been read.
        if (code == null) {
            A4.f_2.a(reader, "code")
        }
        return BundleCard.Topic(
            code = code,
            topicCardFragment = topicCardFragment
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: BundleCard.Topic) {
        writer.n1("code")
        A4.b_2.a.b(writer, customScalarAdapters, value.code)
        TopicCardAdapter.b(writer, customScalarAdapters, value.topicCardFragment)
    }

    private val FIELD_NAMES = listOf(
        "code"
    )
}
