/*
 * Reads and writes UpdateMySchoolbookSeriesListMutation.Subject1, a single code field of type
 * SubjectCode. The value goes through apollo.adapter.SubjectCodeAdapter, which is named in full
 * because this object has the same simple name and an unqualified reference would resolve to
 * itself. A missing code is passed to A4.f_2.a.
 */
package app.graphql.adapter2

import app.graphql.operations.UpdateMySchoolbookSeriesListMutation
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

object SubjectCodeAdapter : A4.a_2<UpdateMySchoolbookSeriesListMutation.Subject1> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): UpdateMySchoolbookSeriesListMutation.Subject1 {
        var code: SubjectCode? = null

        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> code = apollo.adapter.SubjectCodeAdapter.a(reader, customScalarAdapters)
                else -> break
            }
        }

        return UpdateMySchoolbookSeriesListMutation.Subject1(
            code = code ?: A4.f_2.a(reader, "code"),
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: UpdateMySchoolbookSeriesListMutation.Subject1) {
        writer.n1("code")
        apollo.adapter.SubjectCodeAdapter.b(writer, customScalarAdapters, value.code)
    }

    private val RESPONSE_NAMES = listOf("code")
}
