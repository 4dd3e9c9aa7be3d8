/*
 * Lists referrer strings, each held in value. Every string joins an audience prefix,
 * lower_elementary_ or junior_, with a source such as mission or deeplink; lesson_curation is the
 * one without a prefix.
 */
package jp.ellanix.tara.core.logger

/**
 * Firebase Analytics に記録される [LEARNING_REFERRER] の定数。
 */
enum class LearningReferrer(val value: String) {
    LOWER_ELEMENTARY_MISSION("lower_elementary_mission"),
    LOWER_ELEMENTARY_LESSON("lower_elementary_lesson"),
    LOWER_ELEMENTARY_DEEPLINK("lower_elementary_deeplink"),
    JUNIOR_MISSION("junior_mission"),
    JUNIOR_LESSON("junior_lesson"),
    JUNIOR_STUDY_REPORT("junior_study_report"), // 中学生の学習レポート
    JUNIOR_SEARCH("junior_search"),
    JUNIOR_DEEPLINK("junior_deeplink"), // 中学ディープリンク
    LESSON_CURATION("lesson_curation"), // 学習カテゴリー
}
