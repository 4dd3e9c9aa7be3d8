package app.elbetia

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.graphql.elementary.LastStudiedLessonSessionOnLessonQuery.LessonSessionContentUsage
import app.resources.R

/** What the lesson retry dialog reports back: replay from the start, start (continue), or close. */
interface ElbeTiaDialogClickEvent {
    fun onClickReplay(lessonCode: String, topicCode: String)

    fun onDismiss()

    fun onClickStart(lessonCode: String, topicCode: String)
}

/**
 * The lesson retry dialog (written from its callers, search and course detail): shows how many
 * questions of the lesson were answered right and wrong, and offers to replay it from the start or
 * to start it as it stands.
 */
@Composable
fun ElbeTiaDialog(
    info: ElbeTiaDialogInfo,
    event: ElbeTiaDialogClickEvent,
) {
    // Replay is the positive button and start the negative; both pass the info's lesson and topic
    // codes unchanged.
    CommonComposables.AlertDialog(
        title = stringResource(R.string.originalA_retry_dialog_title),
        message = stringResource(R.string.originalA_retry_dialog_message, info.countOfCorrectAnswer, info.countOfWrongAnswer),
        positiveButtonText = stringResource(R.string.originalA_retry_dialog_replay),
        negativeButtonText = stringResource(R.string.originalA_retry_dialog_start),
        onDismiss = event::onDismiss,
        onPositiveButtonClick = { event.onClickReplay(info.lessonCode, info.topicCode) },
        onNegativeButtonClick = { event.onClickStart(info.lessonCode, info.topicCode) },
    )
}

/**
 * Counts the answers of a lesson session's question usages: (correct, wrong). Usages that are not
 * questions carry no answers and count for nothing.
 */
internal fun countAnswerResults(usages: List<LessonSessionContentUsage>): Pair<Int, Int> {
    // A usage with no question part adds nothing, so an empty list gives (0, 0).
    val answers = usages.flatMap { it.onLessonSessionQuestionUsage?.lessonSessionAnswerUsages.orEmpty() }
    val correct = answers.count { it.isCorrect }
    // Wrong is every answer not correct: 7 answers with 5 correct gives (5, 2).
    return correct to answers.size - correct
}
