package app.input

import com.apollographql.apollo.api.Optional

/**
 * 定期試験のページ範囲のupsertに必要なinputの型
 * @param alnoVioId 試験ID
 * @param subjectPageRanges 科目ごとのページ範囲
 */
data class UpsertAlnoVioPageRangeWithValidationInput(
    val clientMutationId: Optional<String?> = Optional.Absent,
    val alnoVioId: String,
    val subjectPageRanges: List<SubjectPageRangesInput>,
)
