/*
 * Reads and writes HighSchoolDradeZoSubjectsFragment.Subject without RESPONSE_NAMES or a loop. The
 * whole object is handed to HighSchoolDradeZoSubjectFragmentAdapter, and b writes only the
 * fragment's own fields without adding a key of its own.
 */
package app.apollo.adapters

object ScheduleWrapperAdapter : A4.a_2<HighSchoolDradeZoSubjectsFragment.Subject> {
	override fun a(
		reader: E4.f_2,
		customScalarAdapters: A4.q_2
	): HighSchoolDradeZoSubjectsFragment.Subject {
		var fragment: HighSchoolDradeZoSubjectFragment? = null

		// Rewind so the fragment adapter reads the same object from its start
		reader.n()
		fragment = HighSchoolDradeZoSubjectFragmentAdapter.read(reader, customScalarAdapters)

		return HighSchoolDradeZoSubjectsFragment.Subject(
			fragment = fragment
		)
	}

	override fun b(
		writer: E4.g_2,
		customScalarAdapters: A4.q_2,
		value: HighSchoolDradeZoSubjectsFragment.Subject
	) {
		HighSchoolDradeZoSubjectFragmentAdapter.writeValue(writer, customScalarAdapters, value.fragment)
	}
}
