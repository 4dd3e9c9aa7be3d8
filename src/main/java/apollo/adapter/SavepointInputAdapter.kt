/*
 * Writes a PassElementaryOnboardingSavepointInput for sending as an optional clientMutationId
 * followed by savepoint, while a throws instead of reading.
 */
package apollo.adapter

import com.apollographql.apollo.api.Optional
import A4.a_2
import A4.b_2
import A4.q_2
import E4.f_2
import E4.g_2
import app.input.PassElementaryOnboardingSavepointInput

object SavepointInputAdapter: a_2<PassElementaryOnboardingSavepointInput> {
  override fun a(reader: f_2, customScalarAdapters: q_2): PassElementaryOnboardingSavepointInput = throw IllegalStateException("Input type used in output position")

  override fun b(writer: g_2, customScalarAdapters: q_2, value: PassElementaryOnboardingSavepointInput) {
    if(value.clientMutationId is Optional.Present) {
      writer.n1("clientMutationId")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.clientMutationId)
    }
    writer.n1("savepoint")
    // The savepoint enum is written by calling ElementaryOnboardingSavepointAdapter.b directly, so
    // it goes out as that value's rawValue through writer.Y.
    ElementaryOnboardingSavepointAdapter.b(writer, customScalarAdapters, value.savepoint)
  }
}
