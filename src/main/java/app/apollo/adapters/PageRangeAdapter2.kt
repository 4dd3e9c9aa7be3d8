/*
 * Converts a PageRange of two integers, startPage and endPage, both handled by the same A4.b_2.b
 * adapter. The reader loop accepts the two keys in either order, and the writer always emits
 * startPage first.
 */
package app.apollo.adapters

object PageRangeAdapter2: A4.a_2<PageRange> {
    private val FIELD_NAMES = listOf("startPage", "endPage")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): PageRange {
        var startPage: Int? = null
        var endPage: Int? = null
        while (true) {
            // Index 0 fills startPage and index 1 fills endPage; any other index ends the loop.
            when (reader.f1(FIELD_NAMES)) {
                0 -> startPage = A4.b_2.b.a(reader, customScalarAdapters)
                1 -> endPage = A4.b_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only presence is checked here, so a range whose endPage is below its startPage, such as
        // 10 to 3, is passed on unchanged.
        if (startPage == null) {
            A4.f_2.a(reader, "startPage")
        }
        if (endPage == null) {
            A4.f_2.a(reader, "endPage")
        }
        return PageRange(
            startPage = startPage,
            endPage = endPage,
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: PageRange) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: PageRange) {
        writer.n1("startPage")
        A4.b_2.b.b(writer, customScalarAdapters, value.startPage)
        writer.n1("endPage")
        A4.b_2.b.b(writer, customScalarAdapters, value.endPage)
    }
}
