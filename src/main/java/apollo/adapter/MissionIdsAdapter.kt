/*
 * Writes a ConfirmMissionsInput for sending as an optional clientMutationId followed by the
 * missionIds list, while a throws IllegalStateException instead of reading.
 */
package apollo.adapter

import com.apollographql.apollo.api.Optional
import A4.a_2
import A4.b_2
import A4.q_2
import E4.f_2
import E4.g_2
import app.input.ConfirmMissionsInput

object MissionIdsAdapter: a_2<ConfirmMissionsInput> {
  override fun a(reader: f_2, customScalarAdapters: q_2): ConfirmMissionsInput = throw IllegalStateException("Input type used in output position")

  override fun b(writer: g_2, customScalarAdapters: q_2, value: ConfirmMissionsInput) {
    if(value.clientMutationId is Optional.Present) {
      writer.n1("clientMutationId")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.clientMutationId)
    }
    writer.n1("missionIds")
    // Unlike clientMutationId, missionIds is written with no presence check.
    b_2.a(b_2.a).d(writer, customScalarAdapters, value.missionIds)
  }
}
