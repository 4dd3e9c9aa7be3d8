/*
 * Reads and writes NorviVikFragment from the keys courseInstructor and video, handing each to
 * CourseInstructorAdapter or VideoAdapter through A4.b_2 wrappers. Read and write build the same
 * wrapper chain for each key, so a change on one side must be copied to the other.
 */
package app.norviVik

import A4.q_2
import E4.f_2
import E4.g_2

object NorviVikFragmentAdapter : A4.a_2<NorviVikFragment> {
    override fun a(
        reader: f_2,
        customScalarAdapters: q_2,
    ): NorviVikFragment {
        var courseInstructor: NorviVikFragment.CourseInstructor? = null
        var video: NorviVikFragment.Video? = null
        while (true) {
            when (reader.f1(RESPONSE_NAMES)) {
                0 -> courseInstructor =
                    A4.b_2
                        .c(CourseInstructorAdapter, true)
                        .a(reader, customScalarAdapters)

                // Video has no null check below and is nullable in NorviVikFragment, so a missing
                // video key leaves it null, while courseInstructor stays required.
                1 -> video =
                    A4.b_2.b(
                        A4.b_2.d(VideoAdapter, false, 1, null),
                    ).a(reader, customScalarAdapters)

                else -> break
            }
        }
        if (courseInstructor == null) {
            A4.f_2.a(reader, "courseInstructor")
        }
        return NorviVikFragment(
            courseInstructor = courseInstructor,
            video = video,
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: q_2,
        value: NorviVikFragment,
    ) {
        writer.n1("courseInstructor")
        A4.b_2
            .c(CourseInstructorAdapter, true)
            .b(
                writer,
                customScalarAdapters,
                value.courseInstructor,
            )
        // The video key is written even when value.video is null.
        writer.n1("video")
        A4.b_2.b(A4.b_2.d(VideoAdapter, false, 1, null)).b(
            writer,
            customScalarAdapters,
            value.video,
        )
    }

    private val RESPONSE_NAMES = listOf("courseInstructor", "video")
}
