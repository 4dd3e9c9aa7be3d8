/*
 * Reads and writes WeeklyDrataViaQuery.Data, the top of the weekly result, which holds a single
 * field, myWeeklyDrataVia. Both directions pass that field through WeeklyDrataViaAdapter wrapped
 * by A4.b_2.c with true. Everything below it, such as course reports, weekly usage and the mission
 * progress fragment, is handled there.
 */
package app.graphql.adapter

import app.graphql.elementary.WeeklyDrataViaQuery

object WeeklyDrataViaWrapperAdapter : A4.a_2<WeeklyDrataViaQuery.Data> {

    override fun a(
        jsonReader: E4.f_2,
        customScalarAdapters: A4.q_2,
    ): WeeklyDrataViaQuery.Data {
        var myWeeklyDrataVia: WeeklyDrataViaQuery.MyWeeklyDrataVia? = null
        while (true) {
            when (jsonReader.f1(responseNames)) {
                0 ->
                    myWeeklyDrataVia =
                        A4.b_2.c(
                            WeeklyDrataViaAdapter,
                            true,
                        ).a(jsonReader, customScalarAdapters)
                else -> break
            }
        }
        // If myWeeklyDrataVia is still null after the loop, it falls back to A4.f_2.a with its
        // name.
        return WeeklyDrataViaQuery.Data(
            myWeeklyDrataVia = myWeeklyDrataVia ?: A4.f_2.a(jsonReader, "myWeeklyDrataVia"),
        )
    }

    override fun b(
        jsonWriter: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: WeeklyDrataViaQuery.Data,
    ) = writeValue(jsonWriter, customScalarAdapters, value)

    fun writeValue(
        jsonWriter: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: WeeklyDrataViaQuery.Data,
    ) {
        jsonWriter.n1("myWeeklyDrataVia")
        A4.b_2.c(
            WeeklyDrataViaAdapter,
            true,
        ).b(jsonWriter, customScalarAdapters, value.myWeeklyDrataVia)
    }

    private val responseNames = listOf(
        "myWeeklyDrataVia",
    )
}
