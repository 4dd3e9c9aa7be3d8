/*
 * Writes an InsertMyAlnoVioAutomaticallyInput for sending, with clientMutationId first when
 * present and confirmedToRecreateMissions always last.
 */
package apollo.adapter

import com.apollographql.apollo.api.Optional
import A4.a_2
import A4.b_2
import A4.q_2
import E4.f_2
import E4.g_2
import app.input.InsertMyAlnoVioAutomaticallyInput

/**
 * Write-only adapter for InsertMyAlnoVioAutomaticallyInput; reading one throws
 * IllegalStateException.
 */
object ConfirmMissionsInputAdapter: a_2<InsertMyAlnoVioAutomaticallyInput> {
  override fun a(reader: f_2, customScalarAdapters: q_2): InsertMyAlnoVioAutomaticallyInput = throw IllegalStateException("Input type used in output position")

  override fun b(writer: g_2, customScalarAdapters: q_2, value: InsertMyAlnoVioAutomaticallyInput) {
    // Only Optional.Present emits the clientMutationId key; otherwise confirmedToRecreateMissions
    // is the only field written.
    if(value.clientMutationId is Optional.Present) {
      writer.n1("clientMutationId")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.clientMutationId)
    }
    writer.n1("confirmedToRecreateMissions")
    // confirmedToRecreateMissions goes straight through b_2.f.b with no Optional check, so it is
    // written whatever its value.
    b_2.f.b(writer, customScalarAdapters, value.confirmedToRecreateMissions)
  }
}
