package app.norviVik

/**
 * コースの紹介
 * @param courseInstructor インストラクターの紹介
 * @param video ビデオ
 */
data class NorviVikFragment(
    val courseInstructor: CourseInstructor,
    val video: Video?,
) : A4.w_2.a_2 {
    /**
     * インストラクターの紹介
     * @param catchphrase キャッチフレーズ
     * @param comment コメント
     * @param imageUrl インストラクターの画像のURL
     */
    data class CourseInstructor(
        val catchphrase: String,
        val comment: String,
        val imageUrl: String,
        val courseInstructorNameFragment: CourseInstructorNameFragment,
    )

    /**
     * ビデオ
     * @param url ビデオのURL
     */
    data class Video(
        val url: String,
    )
}
