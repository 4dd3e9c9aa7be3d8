/*
 * Turns an UpdateMyAlnoVioWithValidationInput into GraphQL variables JSON. Apart from
 * clientMutationId, which is written only when Optional.Present, every field is written on each
 * call: a boolean confirmation flag, three string identifiers, and a start date and an end date.
 * No fixed adapter serialises the two dates. Instead they are looked up at call time in the
 * CustomScalarAdapters passed in, under Iso8601DateScalar.iso8601Date, typed as
 * kotlinx.datetime.LocalDate. So the caller's registration decides how a date appears on the wire.
 */
package apollo.adapter

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.Adapter
import app.context.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import app.context.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import app.context.StringAdapter
import com.apollographql.apollo.api.PresentAdapter as presentAdapter
import app.input.Iso8601DateScalar
import app.input.UpdateMyAlnoVioWithValidationInput

/**
 * Serialises UpdateMyAlnoVioWithValidationInput; input types are write-only.
 */
object RecreateMissionsInputAdapter : Adapter<UpdateMyAlnoVioWithValidationInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateMyAlnoVioWithValidationInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateMyAlnoVioWithValidationInput,
  ) {
    // Optional field; Absent leaves the key out entirely.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      presentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters,
          value.clientMutationId)
    }
    writer.name("confirmedToRecreateMissions")
    // Non-null boolean, so false is sent explicitly rather than omitted.
    BooleanAdapter.toJson(writer, customScalarAdapters, value.confirmedToRecreateMissions)
    writer.name("endDate")
    // The scalar adapter is resolved from customScalarAdapters on each call, not stored in this
    // object.
    customScalarAdapters.responseAdapterFor<kotlinx.datetime.LocalDate>(Iso8601DateScalar.iso8601Date).toJson(writer,
        customScalarAdapters, value.endDate)
    writer.name("gradeCode")
    StringAdapter.toJson(writer, customScalarAdapters, value.gradeCode)
    writer.name("alnoVioId")
    StringAdapter.toJson(writer, customScalarAdapters, value.alnoVioId)
    writer.name("alnoVioKindId")
    StringAdapter.toJson(writer, customScalarAdapters, value.alnoVioKindId)
    writer.name("startDate")
    // Uses the same scalar lookup as endDate, so both dates are written in the same format.
    customScalarAdapters.responseAdapterFor<kotlinx.datetime.LocalDate>(Iso8601DateScalar.iso8601Date).toJson(writer,
        customScalarAdapters, value.startDate)
  }
}
