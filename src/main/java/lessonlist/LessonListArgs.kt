package lessonlist

import androidx.lifecycle.SavedStateHandle

/**
 * The lesson list's navigation arguments (written from its caller, SchoolbookSelectViewModel, and
 * the route of addLessonListRoute). A null gradeCode means no grade was chosen; topicCode is
 * required.
 */
class LessonListArgs(val gradeCode: String?, val topicCode: String) {
    /**
     * checkNotNull throws IllegalStateException when topicCode is missing; a missing gradeCode
     * stays null.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        savedStateHandle.get<String>("gradeCode"),
        checkNotNull(savedStateHandle.get<String>("topicCode")),
    )
}
