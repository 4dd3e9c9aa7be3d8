/*
 * Reads and writes a HighSchoolDradeZoSubjectsFragment whose list of subjects sits under the
 * highSchoolDradeZoSubjects key. On both the read and the write path, each element goes through
 * ScheduleWrapperAdapter, wrapped by A4.b_2.c with true and then by A4.b_2.a.
 */
package app.apollo.adapters

object HighSchoolExamSubjectsAdapter : A4.a_2<HighSchoolDradeZoSubjectsFragment> {
	private val RESPONSE_NAMES: List<String> = listOf("highSchoolDradeZoSubjects")

	override fun a(
		reader: E4.f_2,
		customScalarAdapters: A4.q_2
	): HighSchoolDradeZoSubjectsFragment {
		var subjects: List<HighSchoolDradeZoSubjectsFragment.Subject>? = null

		while (true) {
			when (reader.f1(RESPONSE_NAMES)) {
				0 -> subjects = A4.b_2.a(A4.b_2.c(ScheduleWrapperAdapter, true)).a(reader, customScalarAdapters)
				else -> break
			}
		}

		// subjects is required, so a list that never matched in the loop falls back to A4.f_2.a
		// with the key name.
		return HighSchoolDradeZoSubjectsFragment(
			subjects = subjects ?: A4.f_2.a(reader, "highSchoolDradeZoSubjects")
		)
	}

	override fun b(
		writer: E4.g_2,
		customScalarAdapters: A4.q_2,
		value: HighSchoolDradeZoSubjectsFragment
	) {
		writer.n1("highSchoolDradeZoSubjects")
		A4.b_2.a(A4.b_2.c(ScheduleWrapperAdapter, true)).d(writer, customScalarAdapters, value.subjects)
	}
}
