package app.input

import A4.I_2

/**
 * 定期試験のページ範囲のupsertに必要なinputの型
 * @param alnoVioId 試験ID
 * @param subjectPageRanges 科目ごとのページ範囲
 */
data class UpsertAlnoVioPageRangeWithValidationInput(
    val clientMutationId: I_2<String> = I_2.a_2.b,
    val alnoVioId: String,
    val subjectPageRanges: List<Any>,
)
