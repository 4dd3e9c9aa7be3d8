/*
 * Converts MyUpcomingAlnoVio to and from the shared AlnoVio fragment. Reading wraps the result of
 * MyAlnoVioFragmentAdapter.a, and writing passes myAlnoVioFragment to MyAlnoVioFragmentAdapter.b.
 */
package app.graphql.adapter2

import app.fragment.MyAlnoVioFragmentAdapter
import app.graphql.operations.ProfileResponse

object ProfileFragmentAdapter: A4.a_2<ProfileResponse.MyUpcomingAlnoVio> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ProfileResponse.MyUpcomingAlnoVio {
    // rewind so the fragment reads the object from its start
    reader.n()
    val alnoVioFragment = MyAlnoVioFragmentAdapter.a(reader, customScalarAdapters)

    return ProfileResponse.MyUpcomingAlnoVio(
      myAlnoVioFragment = alnoVioFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ProfileResponse.MyUpcomingAlnoVio) {
    // No key is emitted here; only the fragment adapter is called.
    MyAlnoVioFragmentAdapter.b(writer, customScalarAdapters, value.myAlnoVioFragment)
  }
}
