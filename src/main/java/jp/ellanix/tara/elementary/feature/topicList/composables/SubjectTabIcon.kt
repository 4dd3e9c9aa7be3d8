/*
 * Pairs each subject with an icon resource id and a label resource id, so tab code can look both
 * up from one constant.
 */
package jp.ellanix.tara.elementary.feature.topicList.composables

import resources.StringResourceIdsExtra

/**
 * 科目ごとのタブアイコンです。
 *
 * @param iconRes 科目を表すアイコンのリソースID
 * @param labelRes 科目を表すラベルのリソースID
 */
internal enum class SubjectTabIcon(
    val iconRes: Int,
    val labelRes: Int,
) {
    /**
     * The resource ids come from StringResourceIdsExtra, so each entry's icon and label stay in
     * step with that table.
     */
    ARITHMETIC(StringResourceIdsExtra.arithmeticIcon, StringResourceIdsExtra.arithmeticLabel),
    JAPANESE(StringResourceIdsExtra.japaneseIcon, StringResourceIdsExtra.japaneseLabel),
    SCIENCE(StringResourceIdsExtra.scienceIcon, StringResourceIdsExtra.scienceLabel),
    SOCIETY(StringResourceIdsExtra.societyIcon, StringResourceIdsExtra.societyLabel),
}
