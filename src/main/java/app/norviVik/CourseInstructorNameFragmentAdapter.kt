/*
 * Reads and writes CourseInstructorNameFragment's four name fields. CourseInstructorAdapter calls
 * it on the same object as the instructor's other fields. For that reason b writes only key and
 * value pairs, with no wrapping key of its own.
 */
package app.norviVik

import A4.q_2
import E4.f_2
import E4.g_2

object CourseInstructorNameFragmentAdapter : A4.a_2<CourseInstructorNameFragment> {
    override fun a(
        reader: f_2,
        customScalarAdapters: q_2,
    ): CourseInstructorNameFragment {
        var lastName: String? = null
        var firstName: String? = null
        var lastNameKana: String? = null
        var firstNameKana: String? = null
        while (true) {
            // Indexes 0 to 3 follow RESPONSE_NAMES order (lastName, firstName, lastNameKana,
            // firstNameKana), so reordering the list must renumber these branches; any index
            // outside 0 to 3 ends the loop.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> lastName =
                    A4.b_2.a.a(reader, customScalarAdapters)

                1 -> firstName =
                    A4.b_2.a.a(reader, customScalarAdapters)

                2 -> lastNameKana =
                    A4.b_2.a.a(reader, customScalarAdapters)

                3 -> firstNameKana =
                    A4.b_2.a.a(reader, customScalarAdapters)

                else -> break
            }
        }
        // All four fields are non-null in the data class, so each check must run before the
        // return; a key missing from the input leaves its variable null and reaches one of these
        // calls.
        if (lastName == null) {
            A4.f_2.a(reader, "lastName")
        }
        if (firstName == null) {
            A4.f_2.a(reader, "firstName")
        }
        if (lastNameKana == null) {
            A4.f_2.a(reader, "lastNameKana")
        }
        if (firstNameKana == null) {
            A4.f_2.a(reader, "firstNameKana")
        }
        return CourseInstructorNameFragment(
            lastName = lastName,
            firstName = firstName,
            lastNameKana = lastNameKana,
            firstNameKana = firstNameKana,
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: q_2,
        value: CourseInstructorNameFragment,
    ) {
        writer.n1("lastName")
        A4.b_2.a.b(writer, customScalarAdapters, value.lastName)
        writer.n1("firstName")
        A4.b_2.a.b(writer, customScalarAdapters, value.firstName)
        writer.n1("lastNameKana")
        A4.b_2.a.b(
            writer,
            customScalarAdapters,
            value.lastNameKana,
        )
        writer.n1("firstNameKana")
        A4.b_2.a.b(
            writer,
            customScalarAdapters,
            value.firstNameKana,
        )
    }

    private val RESPONSE_NAMES = listOf("lastName", "firstName", "lastNameKana", "firstNameKana")
}
