/*
 * Holds one lesson entry: a code, a name, a list of label strings, an optional progress wrapping a
 * lesson status fragment, and a play time label fragment. Equality and hashing run over all five
 * properties. Progress sits in its own nested type, whose equality is that of the status fragment.
 * LessonItemFragmentAdapter builds instances by reading the named fields first and then reading
 * the play time label from the same object.
 */
package app.course.card

import app.playtime.label.PlayTimeLabelFragment
import graphql.progress.fragments.LessonStatusFragment

class LessonItemFragment(
    val code: String,
    val name: String,
    val labels: List<String>,
    val progress: Progress?,
    val playTimeLabelFragment: PlayTimeLabelFragment
) : A4.w_2.a_2 {
    /**
     * Wraps the status fragment so progress can be null as a whole. Two wrappers are equal when
     * their fragments are equal.
     */
    class Progress(
        val lessonStatusFragment: LessonStatusFragment
    ) {
        override fun hashCode(): Int {
            return lessonStatusFragment.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Progress) {
                return false
            }
            if (lessonStatusFragment != other.lessonStatusFragment) {
                return false
            }
            return true
        }

        override fun toString(): String {
            return StringBuilder("Progress(").run {
                append("lessonStatusFragment=")
                append(lessonStatusFragment)
                append(")")
                toString()
            }
        }
    }


    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        // Labels hash by content and order, so [a, b] and [b, a] usually hash differently and
        // always compare unequal.
        result = 31 * result + labels.hashCode()
        // Having no progress contributes 0, matching equals, where two null progress values are
        // equal.
        result = 31 * result + (progress?.hashCode() ?: 0)
        result = 31 * result + playTimeLabelFragment.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LessonItemFragment) {
            return false
        }
        if (code != other.code) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (labels != other.labels) {
            return false
        }
        // Kotlin's != is null-aware here, so an entry with progress never equals one without it.
        if (progress != other.progress) {
            return false
        }
        if (playTimeLabelFragment != other.playTimeLabelFragment) {
            return false
        }
        return true
    }

    override fun toString(): String {
        return StringBuilder("AccordionLessonItemFragment(").run {
            append("code=")
            append(code)
            append(", ")
            append("name=")
            append(name)
            append(", ")
            append("labels=")
            append(labels)
            append(", ")
            append("progress=")
            append(progress)
            append(", ")
            append("playTimeLabelFragment=")
            append(playTimeLabelFragment)
            append(")")
            toString()
        }
    }

}
