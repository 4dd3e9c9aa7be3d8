package introduction

/**
 * Where a course introduction is shown (written from its caller, course detail's introduction
 * section, which passes the course it belongs to, and mission detail's, which passes the mission).
 */
sealed class IntroductionSource {
    /**
     * Course detail passes a course code. The Mission case carries a mission id instead.
     */
    data class Course(val courseCode: String) : IntroductionSource()

    /** On a mission's detail (its callers there pass the mission). */
    data class Mission(val id: String) : IntroductionSource()
}
