/*
 * Holds one bundle card as an immutable value: a code, a name, an optional schoolbook page range
 * and an ordered list of topics, with each nested type wrapping a single fragment. Equality and
 * hashing are written out by hand over every property, so two cards are equal exactly when all
 * four properties match. The nested wrappers and the topic list are compared through their own
 * equals. BundleCardAdapter builds these instances from a reader and writes them back out.
 */
package app.course.card

import app.apollo.adapters.SchoolbookPageRangeFragment

class BundleCard(
    val code: String,
    val name: String,
    val schoolbookPageRange: SchoolbookPageRange?,
    val topics: List<Topic>
) : A4.w_2.a_2 {
    /**
     * Wraps the page range fragment so the whole range can be a nullable property. Equality and
     * hashing delegate entirely to that fragment, so two wrappers around equal fragments are
     * equal.
     */
    class SchoolbookPageRange(
        val schoolbookPageRangeFragment: SchoolbookPageRangeFragment
    ) {
        override fun hashCode(): Int {
            return schoolbookPageRangeFragment.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is SchoolbookPageRange) {
                return false
            }
            if (schoolbookPageRangeFragment != other.schoolbookPageRangeFragment) {
                return false
            }
            return true
        }

        override fun toString(): String {
            return StringBuilder("SchoolbookPageRange(").run {
                append("schoolbookPageRangeFragment=")
                append(schoolbookPageRangeFragment)
                append(")")
                toString()
            }
        }

    }

    /**
     * Pairs a topic code with its card fragment, and both take part in equality and hashing.
     */
    class Topic(
        val code: String,
        val topicCardFragment: TopicCardFragment
    ) {
        override fun hashCode(): Int {
            var result = code.hashCode()
            // Uses the usual 31-multiplier mix: a code hash of 1 and a fragment hash of 2 give 31
            // * 1 + 2 = 33.
            result = 31 * result + topicCardFragment.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Topic) {
                return false
            }
            if (code != other.code) {
                return false
            }
            if (topicCardFragment != other.topicCardFragment) {
                return false
            }
            return true
        }

        override fun toString(): String {
            return StringBuilder("Topic(").run {
                append("code=")
                append(code)
                append(", ")
                append("topicCardFragment=")
                append(topicCardFragment)
                append(")")
                toString()
            }
        }

    }


    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        // A missing page range contributes 0, which keeps hashing consistent with equals, where
        // two null ranges compare equal.
        result = 31 * result + (schoolbookPageRange?.hashCode() ?: 0)
        // The list hash depends on element order, matching equals below, so the same topics in a
        // different order make two cards unequal.
        result = 31 * result + topics.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BundleCard) {
            return false
        }
        if (code != other.code) {
            return false
        }
        if (name != other.name) {
            return false
        }
        if (schoolbookPageRange != other.schoolbookPageRange) {
            return false
        }
        if (topics != other.topics) {
            return false
        }
        return true
    }

    override fun toString(): String {
        return StringBuilder("BundleCardFragment(").run {
            append("code=")
            append(code)
            append(", ")
            append("name=")
            append(name)
            append(", ")
            append("schoolbookPageRange=")
            append(schoolbookPageRange)
            append(", ")
            append("topics=")
            append(topics)
            append(")")
            toString()
        }
    }

}
