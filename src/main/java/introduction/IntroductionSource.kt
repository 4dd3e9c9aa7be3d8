package introduction

/**
 * Where a course introduction is shown (written from its caller, course detail's introduction
 * section, which passes the course it belongs to).
 */
sealed class IntroductionSource {
    data class Course(val courseCode: String) : IntroductionSource()
}
