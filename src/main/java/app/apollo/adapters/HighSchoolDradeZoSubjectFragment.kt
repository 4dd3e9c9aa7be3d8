/*
 * Holds a subject's code and name together with its SubjectCoursesFragment and implements
 * A4.w_2.a_2. equals and hashCode cover all three fields, so two instances built from identical
 * data compare equal and hash alike.
 */
package app.apollo.adapters

import jp.ellanix.tara.core.apolloSchema.type.HighSchoolDradeZoSubjectCode

class HighSchoolDradeZoSubjectFragment(
    val code: HighSchoolDradeZoSubjectCode,
    val name: String,
    val highSchoolDradeZoSubjectCoursesFragment: SubjectCoursesFragment,
): A4.w_2.a_2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HighSchoolDradeZoSubjectFragment) return false

        if (code != other.code) return false
        if (name != other.name) return false
        if (highSchoolDradeZoSubjectCoursesFragment != other.highSchoolDradeZoSubjectCoursesFragment) return false

        return true
    }

    /**
     * Combines the three field hashes with multiplier 31, in the same order equals compares them.
     * For example, hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + highSchoolDradeZoSubjectCoursesFragment.hashCode()
        return result
    }

    override fun toString(): String {
        return "HighSchoolDradeZoSubjectFragment(code=$code, name=$name, highSchoolDradeZoSubjectCoursesFragment=$highSchoolDradeZoSubjectCoursesFragment)"
    }


}
