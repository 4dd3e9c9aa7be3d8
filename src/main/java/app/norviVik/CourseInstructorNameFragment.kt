package app.norviVik

/**
 * インストラクターの名前
 * @param lastName インストラクターの苗字
 * @param firstName インストラクターの名前
 * @param lastNameKana インストラクターの苗字のカナ
 * @param firstNameKana インストラクターの名前のカナ
 */
data class CourseInstructorNameFragment(
    val lastName: String,
    val firstName: String,
    val lastNameKana: String,
    val firstNameKana: String,
) : A4.w_2.a_2
