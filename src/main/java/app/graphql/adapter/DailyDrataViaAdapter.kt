/*
 * Top level of the daily report response. Method a loops for the single name myDailyDrataVia and
 * parses its object with CourseReportsAdapter wrapped by A4.b_2.c(..., true). Method b writes the
 * name and delegates to the same wrapped adapter, which in turn handles the report list and the
 * CompletionCounts fragment.
 */
package app.graphql.adapter

import app.graphql.elementary.DailyDrataViaQuery

/**
 * Root data for the daily report query; "myDailyDrataVia" is required.
 */
internal object DailyDrataViaAdapter: A4.a_2<DailyDrataViaQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "myDailyDrataVia"
  )

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2):
      DailyDrataViaQuery.Data {
    // Stays null unless branch 0 runs. In that case A4.f_2.a is called with "myDailyDrataVia"
    // before Data is built.
    var myDailyDrataVia_: DailyDrataViaQuery.MyDailyDrataVia? = null

    while (true) {
      when(reader.f1(RESPONSE_NAMES)) {
        0 -> myDailyDrataVia_ = A4.b_2.c(CourseReportsAdapter, true).a(reader,
            customScalarAdapters)
        else -> break
      }
    }
    if (myDailyDrataVia_ == null) {
      A4.f_2.a(reader, "myDailyDrataVia")
    }
    return DailyDrataViaQuery.Data(
      myDailyDrataVia = myDailyDrataVia_)
  }

  override fun b(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    value: DailyDrataViaQuery.Data,
  ) {
    writer.n1("myDailyDrataVia")
    A4.b_2.c(CourseReportsAdapter, true).b(writer, customScalarAdapters,
        value.myDailyDrataVia)
  }
}
