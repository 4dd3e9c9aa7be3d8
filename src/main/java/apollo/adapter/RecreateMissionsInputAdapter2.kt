/*
 * Writes a DeleteMyAlnoVioWithValidationInput for sending as an optional clientMutationId, then
 * confirmedToRecreateMissions and alnoVioId, while a throws IllegalStateException rather than
 * reading. Its field writing follows the same pattern as ConfirmMissionsInputAdapter, plus the
 * trailing alnoVioId.
 */
package apollo.adapter

import com.apollographql.apollo.api.Optional
import A4.a_2
import A4.b_2
import A4.q_2
import E4.f_2
import E4.g_2
import app.input.DeleteMyAlnoVioWithValidationInput

/**
 * Write-only adapter for DeleteMyAlnoVioWithValidationInput; reading throws
 * IllegalStateException.
 */
object RecreateMissionsInputAdapter2: a_2<DeleteMyAlnoVioWithValidationInput> {
  override fun a(reader: f_2, customScalarAdapters: q_2): DeleteMyAlnoVioWithValidationInput = throw IllegalStateException("Input type used in output position")

  override fun b(writer: g_2, customScalarAdapters: q_2, value: DeleteMyAlnoVioWithValidationInput) {
    // Any value that is not Optional.Present skips both the key and the value, so the first field
    // written is then confirmedToRecreateMissions.
    if(value.clientMutationId is Optional.Present) {
      writer.n1("clientMutationId")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.clientMutationId)
    }
    // confirmedToRecreateMissions is always sent, via b_2.f, ahead of alnoVioId.
    writer.n1("confirmedToRecreateMissions")
    b_2.f.b(writer, customScalarAdapters, value.confirmedToRecreateMissions)
    writer.n1("alnoVioId")
    b_2.a.b(writer, customScalarAdapters, value.alnoVioId)
  }
}
