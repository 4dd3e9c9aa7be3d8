/*
 * Gender choices, each pairing a private code with a display label.
 */
package jp.ellanix.tara.student.feature.registerAccount.student_profile

enum class Gender(private val code: String, private val label: String) {
    MALE("m", "男性"),
    FEMALE("f", "女性"),
    OTHER("", "選択しない");

    companion object
}
