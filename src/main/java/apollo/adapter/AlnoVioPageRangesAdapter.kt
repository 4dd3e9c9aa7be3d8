/*
 * Serializes an UpsertAlnoVioPageRangeWithValidationInput into the writer as keyed fields and
 * refuses to read one. The keys go out in a fixed order: clientMutationId only when present, then
 * alnoVioId, then subjectPageRanges, whose elements are delegated to
 * SubjectPageRangesInputAdapter.
 */
package apollo.adapter

import com.apollographql.apollo.api.Optional
import A4.a_2
import A4.b_2
import A4.q_2
import E4.f_2
import E4.g_2
import app.input.UpsertAlnoVioPageRangeWithValidationInput

/**
 * Write-only adapter for UpsertAlnoVioPageRangeWithValidationInput; calling a throws because
 * input types never appear in responses.
 */
object AlnoVioPageRangesAdapter: a_2<UpsertAlnoVioPageRangeWithValidationInput> {
  override fun a(reader: f_2, customScalarAdapters: q_2): UpsertAlnoVioPageRangeWithValidationInput = throw IllegalStateException("Input type used in output position")

  override fun b(writer: g_2, customScalarAdapters: q_2, value: UpsertAlnoVioPageRangeWithValidationInput) {
    // An absent clientMutationId leaves out both its key and its value, so the output then starts
    // at alnoVioId.
    if(value.clientMutationId is Optional.Present) {
      writer.n1("clientMutationId")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.clientMutationId)
    }
    writer.n1("alnoVioId")
    b_2.a.b(writer, customScalarAdapters, value.alnoVioId)
    writer.n1("subjectPageRanges")
    b_2.a(b_2.d(SubjectPageRangesInputAdapter)).d(writer, customScalarAdapters, value.subjectPageRanges)
  }
}
