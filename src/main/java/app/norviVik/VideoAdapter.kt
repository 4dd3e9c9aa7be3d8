/*
 * Reads and writes NorviVikFragment.Video, whose only field is url; index 0 in the read loop is
 * the single RESPONSE_NAMES entry.
 */
package app.norviVik

import A4.q_2
import E4.f_2
import E4.g_2

object VideoAdapter : A4.a_2<NorviVikFragment.Video> {
    override fun a(
        reader: f_2,
        customScalarAdapters: q_2,
    ): NorviVikFragment.Video {
        var url: String? = null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> url =
                    A4.b_2.a.a(
                        reader,
                        customScalarAdapters,
                    )

                else -> break
            }
        }
        // Video.url is non-null, so a response without url reaches this call, unlike the video
        // field itself, which NorviVikFragmentAdapter treats as optional.
        if (url == null) {
            A4.f_2.a(reader, "url")
        }
        return NorviVikFragment.Video(
            url = url,
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: q_2,
        value: NorviVikFragment.Video,
    ) {
        writer.n1("url")
        A4.b_2.a.b(
            writer,
            customScalarAdapters,
            value.url,
        )
    }

    private val RESPONSE_NAMES = listOf("url")
}
