package app.input

import input.PageRangeValue
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

/**
 * 科目ごとのページ範囲 (input SubjectPageRangesInput), as SubjectPageRangesInputAdapter writes it
 * @param pageRanges ページ範囲
 * @param subjectCode 科目コード
 */
data class SubjectPageRangesInput(
    val pageRanges: List<PageRangeValue>,
    val subjectCode: SubjectCode,
)
