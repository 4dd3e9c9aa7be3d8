/*
 * Turns a response object into a ContentFragment and back. The read loop fills name and bundles
 * from the branch indices the when matches, and stops on any other result. It then builds the
 * fragment, calling A4.f_2.a for any field still null. Each bundle goes through BundleAdapter,
 * which leaves the whole bundle object to CourseFragmentAdapter. Writing emits name, then bundles.
 */
package app.graphql.adapter2

import app.course.card.CourseFragmentAdapter
import app.search.fragment.ContentFragment

/**
 * Reads and writes SearchResultCourseFragment: the course name and its bundles, each bundle's
 * fields read by CourseFragmentAdapter (BundleCardWithProgressFragment) from the bundle's own object.
 */
object SearchResultCourseFragmentAdapter : A4.a_2<ContentFragment> {
  /**
   * The order of this list fixes the indices the when branches match: 0 is name, 1 is bundles.
   */
  private val RESPONSE_NAMES = listOf("name", "bundles")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ContentFragment {
    var name: String? = null
    var bundles: List<ContentFragment.Bundle>? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> bundles = A4.b_2.a(A4.b_2.c(BundleAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return ContentFragment(
      name = name ?: A4.f_2.a(reader, "name"),
      bundles = bundles ?: A4.f_2.a(reader, "bundles"),
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ContentFragment) {
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("bundles")
    A4.b_2.a(A4.b_2.c(BundleAdapter, true)).b(writer, customScalarAdapters, value.bundles)
  }

  private object BundleAdapter : A4.a_2<ContentFragment.Bundle> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ContentFragment.Bundle {
      reader.n()
      // The bundle holds nothing but the course fragment, so all of the bundle object's fields are
      // read by CourseFragmentAdapter.
      return ContentFragment.Bundle(CourseFragmentAdapter.a(reader, customScalarAdapters))
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ContentFragment.Bundle) {
      CourseFragmentAdapter.b(writer, customScalarAdapters, value.bundleCardWithProgressFragment)
    }
  }
}
