/*
 * Maps HomeQuery.InAppReviewEnabled to and from its one Boolean field "enabled", using A4.b_2.f on
 * both the read and the write side. a only requires the field to have been assigned, so an absent
 * key throws MissingFieldException while a false value is kept as is.
 */
package app.graphql.adapter2

import app.graphql.exception.MissingFieldException
import app.graphql.operations.HomeQuery

object EnabledAdapter : A4.a_2<HomeQuery.InAppReviewEnabled> {
    override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: HomeQuery.InAppReviewEnabled
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2
    ): HomeQuery.InAppReviewEnabled {
        var field0: Boolean? = null

        while (true) {
            when (reader.f1(FIELD_NAMES)) {
                // Each index-0 result replaces the previous one, so a duplicate key leaves the
                // last Boolean.
                0 -> field0 = A4.b_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }
        if (field0 == null) {
            A4.f_2.a(reader, "enabled")
            throw MissingFieldException()
        }
        return HomeQuery.InAppReviewEnabled(
            enabled = field0,
        )
    }

    fun writeValue(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: HomeQuery.InAppReviewEnabled
    ) {
        writer.n1("enabled")
        A4.b_2.f.b(writer, customScalarAdapters, value.enabled)
    }

    private val FIELD_NAMES = listOf("enabled")
}
