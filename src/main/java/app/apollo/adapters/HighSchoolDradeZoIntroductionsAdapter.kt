/*
 * Converts HighSchoolDradeZoIntroductionsFragment, whose single field is a list. Each element goes
 * through IntroductionWrapperAdapter, wrapped first by A4.b_2.c with true and then by A4.b_2.a,
 * and a and writeValue build this composition the same way.
 */
package app.apollo.adapters

object HighSchoolDradeZoIntroductionsAdapter: A4.a_2<HighSchoolDradeZoIntroductionsFragment> {
    private val FIELD_NAMES = listOf("highSchoolDradeZoIntroductions")

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): HighSchoolDradeZoIntroductionsFragment {
        var introductions: List<HighSchoolDradeZoIntroductionsFragment.IntroductionWrapper>? = null
        while (true) {
          when (reader.f1(FIELD_NAMES)) {
              // Index 0 is the only position in FIELD_NAMES, so any other result ends the loop. A
              // repeated key replaces the list read earlier.
              0 -> introductions = A4.b_2.a(A4.b_2.c(IntroductionWrapperAdapter, true)).a(reader, customScalarAdapters)
              else -> break
          }
        }
        // A missing list is reported under its key, highSchoolDradeZoIntroductions, rather than
        // under the Kotlin name introductions.
        if (introductions == null) {
            A4.f_2.a(reader, "highSchoolDradeZoIntroductions")
        }
        return HighSchoolDradeZoIntroductionsFragment(
            introductions = introductions,
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: HighSchoolDradeZoIntroductionsFragment) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: HighSchoolDradeZoIntroductionsFragment) {
        writer.n1("highSchoolDradeZoIntroductions")
        A4.b_2.a(A4.b_2.c(IntroductionWrapperAdapter, true)).d(writer, customScalarAdapters, value.introductions)
    }
}
