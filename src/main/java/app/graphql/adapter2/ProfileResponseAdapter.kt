/*
 * Converts MyFinishedAlnoVio to and from the same AlnoVio fragment that MyUpcomingAlnoVio uses.
 * MyAlnoVioFragmentAdapter.a supplies the wrapped value on read, and MyAlnoVioFragmentAdapter.b
 * receives it on write.
 */
package app.graphql.adapter2

import app.fragment.MyAlnoVioFragmentAdapter
import app.graphql.operations.ProfileResponse

object ProfileResponseAdapter: A4.a_2<ProfileResponse.MyFinishedAlnoVio> {

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): ProfileResponse.MyFinishedAlnoVio {
    // rewind so the fragment reads the object from its start
    reader.n()
    val alnoVioFragment = MyAlnoVioFragmentAdapter.a(reader, customScalarAdapters)

    return ProfileResponse.MyFinishedAlnoVio(
      myAlnoVioFragment = alnoVioFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: ProfileResponse.MyFinishedAlnoVio) {
    // Nothing of MyFinishedAlnoVio is written apart from the fragment.
    MyAlnoVioFragmentAdapter.b(writer, customScalarAdapters, value.myAlnoVioFragment)
  }
}
