/*
 * Maps GetShinkobetsuTutoringQuery.MyUpcomingShinkobetsuTutoring to and from a single fragment,
 * handing the whole object to ShinkobetsuBannerFragmentAdapter. There is no key loop. Reading
 * calls reader.n() and then the fragment adapter, and writing emits only the fragment's output
 * with no key around it.
 */
package app.graphql.adapter2

import app.apollo.adapters.ShinkobetsuBannerFragmentAdapter
import app.graphql.operations.GetShinkobetsuTutoringQuery

object ShinkobetsuTutoringAdapter : A4.a_2<GetShinkobetsuTutoringQuery.MyUpcomingShinkobetsuTutoring> {
    override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2,
    ): GetShinkobetsuTutoringQuery.MyUpcomingShinkobetsuTutoring {
        // The fragment is read from the start of the object
        reader.n()
        val shinkobetsuBannerFragment = ShinkobetsuBannerFragmentAdapter.a(reader, customScalarAdapters)

        return GetShinkobetsuTutoringQuery.MyUpcomingShinkobetsuTutoring(shinkobetsuBannerFragment)
    }

    override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: GetShinkobetsuTutoringQuery.MyUpcomingShinkobetsuTutoring,
    ) {
        ShinkobetsuBannerFragmentAdapter.b(writer, customScalarAdapters, value.shinkobetsuBannerFragment)
    }
}
