/*
 * Has the same shape as BundleCard, but each topic carries a TopicCardWithProgressFragment instead
 * of a plain topic fragment. It keeps the card's code, name, optional page range and ordered topic
 * list. Its SchoolbookPageRange is a separate nested type, so it never equals a
 * BundleCard.SchoolbookPageRange, even around the same fragment, because equals checks the exact
 * nested class. Equality and hashing cover every property in constructor order.
 */
package app.course.card

import app.apollo.adapters.SchoolbookPageRangeFragment

class BundleCardWithProgress(
    val code: String,
    val name: String,
    val schoolbookPageRange: SchoolbookPageRange?,
    val topics: List<TopicWithProgress>
) : A4.w_2.a_2 {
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
     * Pairs a topic code with its progress-bearing fragment. Both parts take part in equality, so
     * the same topic with different progress data compares unequal.
     */
    class TopicWithProgress(
        val code: String,
        val topicCardWithProgressFragment: TopicCardWithProgressFragment
    ) {
        override fun hashCode(): Int {
            var result = code.hashCode()
            // For example, a code hash of 10 and a fragment hash of 5 give 31 * 10 + 5 = 315.
            result = 31 * result + topicCardWithProgressFragment.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is TopicWithProgress) {
                return false
            }
            if (code != other.code) {
                return false
            }
            if (topicCardWithProgressFragment != other.topicCardWithProgressFragment) {
                return false
            }
            return true
        }

        override fun toString(): String {
            return StringBuilder("Topic(").run {
                append("code=")
                append(code)
                append(", ")
                append("topicCardWithProgressFragment=")
                append(topicCardWithProgressFragment)
                append(")")
                toString()
            }
        }

    }


    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        // A null page range adds 0. For example, code hash 1, name hash 2, no range and topics
        // hash 3 give ((31 * 1 + 2) * 31 + 0) * 31 + 3 = 31716.
        result = 31 * result + (schoolbookPageRange?.hashCode() ?: 0)
        result = 31 * result + topics.hashCode()
        return result
    }

    /**
     * Compares the same four properties that hashCode mixes, so equal cards always have equal
     * hashes. The topic list is compared element by element, in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BundleCardWithProgress) {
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
        return StringBuilder("BundleCardWithProgressFragment(").run {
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
