/*
 * Reads a LessonItemFragment in two passes over one object: first the four named fields, then,
 * after the rewind, the whole object again as a play time label fragment. Writing mirrors this
 * order. It emits the named fields and then hands the play time label to its own adapter, without
 * a preceding field-name call.
 */
package app.course.card

import app.playtime.label.PlayTimeLabelFragmentAdapter

object LessonItemFragmentAdapter : A4.a_2<LessonItemFragment> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): LessonItemFragment {
        var code: String? = null
        var name: String? = null
        var labels: List<String>? = null
        var progress: LessonItemFragment.Progress? = null
        while (true) {
            // Indexes follow FIELD_NAMES. Any other result stops the loop and leaves unseen fields
            // null.
            when (reader.f1(FIELD_NAMES)) {
                0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
                1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
                2 -> labels = A4.b_2.a(A4.b_2.a).a(reader, customScalarAdapters)
                3 -> progress = A4.b_2.b(A4.b_2.c(ProgressAdapter2, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again.
        reader.n()
        // This is read before the required-field checks, so a missing code or name is reported
        // only after the play time label has been read.
        val playTimeLabelFragment = PlayTimeLabelFragmentAdapter.a(reader, customScalarAdapters)
        // code, name and labels must be present, and these branches cannot fall through because
        // the constructor takes them as non-null. progress may stay null.
        if (code == null) {
            A4.f_2.a(reader, "code")
        }
        if (name == null) {
            A4.f_2.a(reader, "name")
        }
        if (labels == null) {
            A4.f_2.a(reader, "labels")
        }
        return LessonItemFragment(
            code = code,
            name = name,
            labels = labels,
            progress = progress,
            playTimeLabelFragment = playTimeLabelFragment
        )
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: LessonItemFragment) {
        writer.n1("code")
        A4.b_2.a.b(writer, customScalarAdapters, value.code)
        writer.n1("name")
        A4.b_2.a.b(writer, customScalarAdapters, value.name)
        writer.n1("labels")
        A4.b_2.a(A4.b_2.a).d(writer, customScalarAdapters, value.labels)
        writer.n1("progress")
        A4.b_2.b(A4.b_2.c(ProgressAdapter2, true)).b(writer, customScalarAdapters, value.progress)
        // Written last, after progress, matching the read side, where the label is read after the
        // named fields.
        PlayTimeLabelFragmentAdapter.b(writer, customScalarAdapters, value.playTimeLabelFragment)
    }

    private val FIELD_NAMES = listOf(
        "code",
        "name",
        "labels",
        "progress"
    )
}
