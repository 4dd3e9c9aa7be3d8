/*
 * Holds a schoolbook's subject, its name and its publisher. The outer class and both nested
 * classes each define value equality. The outer equals and hashCode reach Subject and Publisher
 * through those nested overrides, so two fragments built from identical data are equal even when
 * they are separate instances.
 */
package app.apollo.adapters

import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

class SchoolbookInfoFragment(
    val subject: Subject,
    val name: String,
    val publisher: Publisher
): A4.w_2.a_2 {
    /**
     * Fields are compared in declaration order, and the first difference returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SchoolbookInfoFragment) return false

        if (subject != other.subject) return false
        if (name != other.name) return false
        if (publisher != other.publisher) return false

        return true
    }

    /**
     * Uses the same multiplier-31 scheme in the same field order as equals. With a subject hash of
     * 0, a name hash of 1 and a publisher hash of 2, the result is (0*31+1)*31+2 = 33.
     */
    override fun hashCode(): Int {
        var result = subject.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + publisher.hashCode()
        return result
    }

    override fun toString(): String {
        return "SchoolbookInfoFragment(subject=$subject, name=$name, publisher=$publisher)"
    }

    /**
     * Equality and hashing depend only on the name string, so two publishers with the same name
     * compare equal.
     */
    class Publisher(
        val name: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Publisher) return false

            if (name != other.name) return false

            return true
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return "Publisher(name=$name)"
        }

    }

    /**
     * Both code and name take part in equality, so the same SubjectCode paired with a different
     * name gives an unequal Subject.
     */
    class Subject(
        val code: SubjectCode,
        val name: String
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Subject) return false

            if (code != other.code) return false
            if (name != other.name) return false

            return true
        }

        /**
         * For example, a code hash of 2 and a name hash of 5 give 2*31+5 = 67.
         */
        override fun hashCode(): Int {
            var result = code.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String {
            return "Subject(code=$code, name=$name)"
        }


    }
}
