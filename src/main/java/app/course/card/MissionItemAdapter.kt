/*
 * Reads and writes one MissionCardItem. a takes __typename in its loop, then passes the same
 * reader to MissionStatusFragmentAdapter for the rest of the item. b writes __typename by name,
 * then the fragment's fields with no key of their own.
 */
package app.course.card

import graphql.progress.fragments.MissionStatusFragmentAdapter

object MissionItemAdapter : A4.a_2<MissionCardList.MissionCardItem> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): MissionCardList.MissionCardItem
      {
    var typename: String? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> typename = A4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind so the fragment adapter reads the same object
    reader.n()
    // The fragment's result is kept whole as missionStatusFragment rather than merged into the
    // item's own fields.
    val missionStatusFragment = MissionStatusFragmentAdapter.a(reader, customScalarAdapters)
    return MissionCardList.MissionCardItem(
      __typename = typename ?: A4.f_2.a(reader, "__typename"),
      missionStatusFragment = missionStatusFragment
    )
  }

  override fun b(
      writer: E4.g_2,
      customScalarAdapters: A4.q_2,
      `value`: MissionCardList.MissionCardItem
  ) {
    writer.n1("__typename")
    A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    MissionStatusFragmentAdapter.b(writer, customScalarAdapters,
        value.missionStatusFragment)
  }
}
