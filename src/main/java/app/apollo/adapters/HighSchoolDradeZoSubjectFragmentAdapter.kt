/*
 * Converts HighSchoolDradeZoSubjectFragment in two stages. First, code and name are gathered by
 * key in a loop; then the reader is handed to SubjectCoursesFragmentAdapter for the courses part.
 * writeValue mirrors this: it writes code and name, then lets
 * SubjectCoursesFragmentAdapter.writeValue add its own keys next to them.
 */
package app.apollo.adapters

import apollo.adapter.HighSchoolDradeZoSubjectCodeAdapter
import jp.ellanix.tara.core.apolloSchema.type.HighSchoolDradeZoSubjectCode

object HighSchoolDradeZoSubjectFragmentAdapter: A4.a_2<HighSchoolDradeZoSubjectFragment> {
    /**
     * Only code and name are listed here, because the courses key is matched by
     * SubjectCoursesFragmentAdapter's own FIELD_NAMES.
     */
    private val FIELD_NAMES = listOf("code", "name")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): HighSchoolDradeZoSubjectFragment {
        var code: HighSchoolDradeZoSubjectCode? = null
        var name: String? = null
        while (true) {
            // Index 0 fills code and index 1 fills name. Any other index ends the loop, leaving
            // the reader for the fragment step below.
            when (reader.f1(FIELD_NAMES)) {
                0 -> code = HighSchoolDradeZoSubjectCodeAdapter.a(reader, customScalarAdapters)
                1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The courses fragment is read from the same object
        reader.n()
        val highSchoolDradeZoSubjectCoursesFragment = SubjectCoursesFragmentAdapter.a(reader, customScalarAdapters)
        // These checks run after the courses part has been read, so a missing code or name is
        // reported only at that point. The constructor takes non-null values, so the checks
        // compile only if A4.f_2.a never returns normally.
        if (code == null) {
            A4.f_2.a(reader, "code")
        }
        if (name == null) {
            A4.f_2.a(reader, "name")
        }
        return HighSchoolDradeZoSubjectFragment(
            code = code,
            name = name,
            highSchoolDradeZoSubjectCoursesFragment = highSchoolDradeZoSubjectCoursesFragment,
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: HighSchoolDradeZoSubjectFragment) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: HighSchoolDradeZoSubjectFragment) {
        writer.n1("code")
        HighSchoolDradeZoSubjectCodeAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.n1("name")
        A4.b_2.a.b(writer, customScalarAdapters, value.name)
        // No key is written before this call, so the courses keys end up in the same object as
        // code and name, matching how a reads them.
        SubjectCoursesFragmentAdapter.writeValue(writer, customScalarAdapters, value.highSchoolDradeZoSubjectCoursesFragment)
    }
}
