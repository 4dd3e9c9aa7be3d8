/*
 * Writes an InsertMyAlnoVioWithValidationInput as keyed fields for sending, while a throws instead
 * of reading. The order is clientMutationId when present, then confirmedToRecreateMissions,
 * endDate, gradeCode, alnoVioKindId and startDate, so the two dates are not adjacent.
 */
package apollo.adapter

import com.apollographql.apollo.api.Optional
import A4.a_2
import A4.b_2
import A4.q_2
import E4.f_2
import E4.g_2
import app.input.InsertMyAlnoVioWithValidationInput
import app.input.Iso8601DateScalar

/**
 * Write-only adapter for InsertMyAlnoVioWithValidationInput; reading throws.
 */
object AlnoVioPeriodInputAdapter: a_2<InsertMyAlnoVioWithValidationInput> {
  override fun a(reader: f_2, customScalarAdapters: q_2): InsertMyAlnoVioWithValidationInput = throw IllegalStateException("Input type used in output position")

  override fun b(writer: g_2, customScalarAdapters: q_2, value: InsertMyAlnoVioWithValidationInput) {
    if(value.clientMutationId is Optional.Present) {
      writer.n1("clientMutationId")
      b_2.e(b_2.i).d(writer, customScalarAdapters, value.clientMutationId)
    }
    writer.n1("confirmedToRecreateMissions")
    b_2.f.b(writer, customScalarAdapters, value.confirmedToRecreateMissions)
    writer.n1("endDate")
    // The date adapter is fetched from customScalarAdapters with Iso8601DateScalar.iso8601Date on
    // each write, so how endDate and startDate are encoded depends on that lookup and not on this
    // object.
    customScalarAdapters.i(Iso8601DateScalar.iso8601Date).b(writer, customScalarAdapters, value.endDate)
    writer.n1("gradeCode")
    b_2.a.b(writer, customScalarAdapters, value.gradeCode)
    writer.n1("alnoVioKindId")
    b_2.a.b(writer, customScalarAdapters, value.alnoVioKindId)
    writer.n1("startDate")
    customScalarAdapters.i(Iso8601DateScalar.iso8601Date).b(writer, customScalarAdapters, value.startDate)
  }
}
