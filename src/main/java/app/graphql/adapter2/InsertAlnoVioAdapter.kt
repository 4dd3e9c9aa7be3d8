/*
 * Maps the data of InsertMyAlnoVioAutomaticallyMutation, whose only field is
 * insertMyAlnoVioAutomatically, to and from its typed form. Both a(...) and b(...) pass that field
 * to ConfirmRecreateMissionsAdapter, wrapped by the same A4.b_2.d call. One adapter therefore
 * reads and writes the nested object, while this one handles only the outer key.
 */
package app.graphql.adapter2

import app.graphql.operations.InsertMyAlnoVioAutomaticallyMutation

internal object InsertAlnoVioAdapter : A4.a_2<InsertMyAlnoVioAutomaticallyMutation.Data> {
      override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2,
      ): InsertMyAlnoVioAutomaticallyMutation.Data {
        var _insertMyAlnoVioAutomatically: InsertMyAlnoVioAutomaticallyMutation.InsertMyAlnoVioAutomatically? = null
        while (true) {
          // A result of 0 matches the single entry in RESPONSE_NAMES; every other result ends
          // reading.
          when (reader.f1(RESPONSE_NAMES)) {
            0 -> _insertMyAlnoVioAutomatically = A4.b_2.d(ConfirmRecreateMissionsAdapter, false, 1, null).a(reader, customScalarAdapters)
            else -> break
          }
        }
        val insertMyAlnoVioAutomatically = _insertMyAlnoVioAutomatically
        // A missing field is reported through A4.f_2.a with the name
        // "insertMyAlnoVioAutomatically".
        if (insertMyAlnoVioAutomatically == null) {
          A4.f_2.a(reader, "insertMyAlnoVioAutomatically")
        }
        return InsertMyAlnoVioAutomaticallyMutation.Data(
          insertMyAlnoVioAutomatically = insertMyAlnoVioAutomatically
        )
      }

      override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: InsertMyAlnoVioAutomaticallyMutation.Data,
      ) {
        writer.n1("insertMyAlnoVioAutomatically")
        A4.b_2.d(ConfirmRecreateMissionsAdapter, false, 1, null).b(writer, customScalarAdapters, value.insertMyAlnoVioAutomatically)
    }

    private val RESPONSE_NAMES = listOf(
        "insertMyAlnoVioAutomatically",
    )
}
