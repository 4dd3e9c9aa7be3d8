/*
 * Reads and writes the banner that sits inside CourseRelatedInfoFragment.
 * CourseRelatedInfoFragmentAdapter reaches it through two wrappers, while this adapter itself
 * demands title, imageUrl and userGuideHtmlUrl.
 */
package app.fragment

import A4.q_2

object UserGuideBannerAdapter : A4.a_2<CourseRelatedInfoFragment.UserGuideBanner> {
  override fun a(reader: E4.f_2, customScalarAdapters: q_2): CourseRelatedInfoFragment.UserGuideBanner {
    var title: String? = null
    var imageUrl: String? = null
    var userGuideHtmlUrl: String? = null
    while (true) {
      // All three keys are read with A4.b_2.a, the same call used for other required strings, and
      // the branch numbers follow the order of RESPONSE_NAMES.
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> title = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> imageUrl = A4.b_2.a.a(reader, customScalarAdapters)
        2 -> userGuideHtmlUrl = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each null check passes its key name to A4.f_2.a, which cannot return normally, because the
    // three values are then used as non-null.
    if (title == null) A4.f_2.a(reader, "title")

    if (imageUrl == null) A4.f_2.a(reader, "imageUrl")

    if (userGuideHtmlUrl == null) A4.f_2.a(reader, "userGuideHtmlUrl")

    return CourseRelatedInfoFragment.UserGuideBanner(
        title = title,
        imageUrl = imageUrl,
        userGuideHtmlUrl = userGuideHtmlUrl
    )
  }

  /**
   * The output names and their order match RESPONSE_NAMES, so the read and write sides stay
   * aligned.
   */
  override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: CourseRelatedInfoFragment.UserGuideBanner) {
    writer.n1("title")
    A4.b_2.a.b(writer, customScalarAdapters, value.title)
    writer.n1("imageUrl")
    A4.b_2.a.b(writer, customScalarAdapters, value.imageUrl)
    writer.n1("userGuideHtmlUrl")
    A4.b_2.a.b(writer, customScalarAdapters, value.userGuideHtmlUrl)
  }

  private val RESPONSE_NAMES = listOf("title", "imageUrl", "userGuideHtmlUrl")
}
