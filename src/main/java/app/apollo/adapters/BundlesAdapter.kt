/*
 * Reads and writes the bundles list of LessonEdgeMeta.Bundles, sending each element through
 * BundleItemAdapter inside A4.b_2 wrappers. The same wrapped chain is used in both a and b.
 */
package app.apollo.adapters

object BundlesAdapter : A4.a_2<LessonEdgeMeta.Bundles> {
  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      LessonEdgeMeta.Bundles {
    var bundles: List<LessonEdgeMeta.BundleItem>? = null
    loop@ while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> bundles =
            A4.b_2.a(A4.b_2.c(BundleItemAdapter,
            true)).a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If branch 0 never set bundles, the value comes from A4.f_2.a, called with the reader and the
    // name "bundles".
    return LessonEdgeMeta.Bundles(
      bundles = bundles ?: A4.f_2.a(reader, "bundles")
    )
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: LessonEdgeMeta.Bundles
  ) {
    writer.n1("bundles")
    A4.b_2.a(A4.b_2.c(BundleItemAdapter,
        true)).b(writer, customScalarAdapters, value.bundles)
  }

  private val RESPONSE_NAMES: List<String> = listOf("bundles")
}
