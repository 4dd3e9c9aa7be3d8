/*
 * Reads and writes CourseRelatedInfoFragment, in which every top-level field is nullable. The read
 * loop fills only the keys that arrive. The writer always emits all three names in a fixed order
 * and passes the banner object to UserGuideBannerAdapter.
 */
package app.fragment

import A4.q_2

object CourseRelatedInfoFragmentAdapter : A4.a_2<CourseRelatedInfoFragment> {
    override fun a(reader: E4.f_2, customScalarAdapters: q_2): CourseRelatedInfoFragment {
      var title: String? = null
      var description: String? = null
      var userGuideBanner: CourseRelatedInfoFragment.UserGuideBanner? = null
      while (true) {
        when (reader.f1(RESPONSE_NAMES)) {
          0 -> title = A4.b_2.i.a(reader, customScalarAdapters)
          1 -> description = A4.b_2.i.a(reader, customScalarAdapters)
          // The banner adapter gets an A4.b_2.b wrapper on top of A4.b_2.c, which suits its
          // nullable type; the required term in AlnoVioKindFragmentAdapter uses A4.b_2.c alone.
          2 -> userGuideBanner = A4.b_2.b(A4.b_2.c(UserGuideBannerAdapter)).a(reader, customScalarAdapters)
          else -> break
        }
      }
      // There are no missing-key checks here, so an absent key leaves its field null instead of
      // stopping the read.
      return CourseRelatedInfoFragment(
          title = title,
          description = description,
          userGuideBanner = userGuideBanner
      )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: q_2, value: CourseRelatedInfoFragment) {
      writer.n1("title")
      A4.b_2.i.b(writer, customScalarAdapters, value.title)
      writer.n1("description")
      A4.b_2.i.b(writer, customScalarAdapters, value.description)
      writer.n1("userGuideBanner")
      A4.b_2.b(A4.b_2.c(UserGuideBannerAdapter)).b(writer, customScalarAdapters, value.userGuideBanner)
    }

    private val RESPONSE_NAMES = listOf("title", "description", "userGuideBanner")
}
