package app.norviVik

/**
 * The fragment `CourseIntroductionsFragment on Course { courseIntroductions { ...NorviVikFragment } }`,
 * as CourseIntroductionsAdapter reads and writes it.
 * @param courseIntroductions コースの紹介の一覧
 */
data class CourseIntroductionsFragment(
    val courseIntroductions: List<NorviVikData>,
) : A4.w_2.a_2

/**
 * One entry of courseIntroductions: the NorviVikFragment read from the entry's own object.
 */
data class NorviVikData(
    val course: NorviVikFragment,
)
