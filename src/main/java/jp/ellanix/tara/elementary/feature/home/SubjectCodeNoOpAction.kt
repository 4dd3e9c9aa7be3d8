/*
 * No-op callback with the same subject code and nullable lesson code signature as
 * MissionCompleteLessonAction; invoking it has no effect.
 */
package jp.ellanix.tara.elementary.feature.home

import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode

internal object SubjectCodeNoOpAction : (ElementarySubjectCode, String?) -> Unit {
    override fun invoke(
        subjectCode: ElementarySubjectCode,
        lessonCode: String?
    ) {
    }
}
