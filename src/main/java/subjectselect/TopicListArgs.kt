/*
 * Reads the topic list screen's navigation arguments from a SavedStateHandle.
 */
package subjectselect

import androidx.lifecycle.SavedStateHandle
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode

class TopicListArgs(val subjectCode: ElementarySubjectCode, val gradeCode: String?) {
    /**
     * subjectCode is required, and checkNotNull throws IllegalStateException when the key is
     * absent; gradeCode may be null.
     */
    constructor(savedStateHandle: SavedStateHandle) : this(
        ElementarySubjectCode.fromRawValue(checkNotNull(savedStateHandle.get<String>("subjectCode"))),
        savedStateHandle.get<String>("gradeCode")
    )
}
