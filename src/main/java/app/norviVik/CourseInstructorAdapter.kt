/*
 * Reads and writes NorviVikFragment.CourseInstructor. Reading collects catchphrase, comment and
 * imageUrl in a loop keyed on RESPONSE_NAMES, then reads the same object again through
 * CourseInstructorNameFragmentAdapter, so the four name fields sit beside the other three rather
 * than under a key of their own. Writing keeps that flat shape: three named values, then the name
 * adapter's own keys.
 */
package app.norviVik

import A4.q_2
import E4.f_2
import E4.g_2

object CourseInstructorAdapter : A4.a_2<NorviVikFragment.CourseInstructor> {
    override fun a(
        reader: f_2,
        customScalarAdapters: q_2,
    ): NorviVikFragment.CourseInstructor {
        var catchphrase: String? = null
        var comment: String? = null
        var imageUrl: String? = null
        while (true) {
            // Branch numbers are positions in RESPONSE_NAMES (0 catchphrase, 1 comment, 2
            // imageUrl), so reordering that list means renumbering these branches; any other
            // result ends the loop, and a repeated index overwrites the earlier value.
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> catchphrase =
                    A4.b_2.a.a(
                        reader,
                        customScalarAdapters,
                    )

                1 -> comment =
                    A4.b_2.a.a(reader, customScalarAdapters)

                2 -> imageUrl =
                    A4.b_2.a.a(
                        reader,
                        customScalarAdapters,
                    )

                else -> break
            }
        }
        // Rewind so the name fragment is read from the same object
        reader.n()
        val courseInstructorNameFragment =
            CourseInstructorNameFragmentAdapter.a(
                reader,
                customScalarAdapters,
            )

        // The constructor takes non-null Strings, so these checks must stay between the loop and
        // the return; each passes the same key text as RESPONSE_NAMES.
        if (catchphrase == null) {
            A4.f_2.a(reader, "catchphrase")
        }
        if (comment == null) {
            A4.f_2.a(reader, "comment")
        }
        if (imageUrl == null) {
            A4.f_2.a(reader, "imageUrl")
        }
        return NorviVikFragment.CourseInstructor(
            catchphrase = catchphrase,
            comment = comment,
            imageUrl = imageUrl,
            courseInstructorNameFragment = courseInstructorNameFragment,
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: q_2,
        value: NorviVikFragment.CourseInstructor,
    ) {
        writer.n1("catchphrase")
        A4.b_2.a.b(writer, customScalarAdapters, value.catchphrase)
        writer.n1("comment")
        A4.b_2.a.b(writer, customScalarAdapters, value.comment)
        writer.n1("imageUrl")
        A4.b_2.a.b(
            writer,
            customScalarAdapters,
            value.imageUrl,
        )
        CourseInstructorNameFragmentAdapter.b(
            writer,
            customScalarAdapters,
            value.courseInstructorNameFragment,
        )
    }

    private val RESPONSE_NAMES = listOf("catchphrase", "comment", "imageUrl")
}
