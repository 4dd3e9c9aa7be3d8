package app.elbetia

/**
 * レッスンのリトライダイアログを表示するための情報を保持するクラス。
 * @property lessonCode レッスンコード
 * @property topicCode トピックコード
 * @property countOfCorrectAnswer このレッスンにおいて正答した問題の数
 * @property countOfWrongAnswer このレッスンにおいて誤答した問題の数
 */
data class ElbeTiaDialogInfo(
    val lessonCode: String,
    val topicCode: String,
    val countOfCorrectAnswer: Int,
    val countOfWrongAnswer: Int,
)
