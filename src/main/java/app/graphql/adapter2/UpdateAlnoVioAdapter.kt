/*
 * Reads and writes the response data of UpdateAlnoVioScheduleMutation, whose one field,
 * updateMyAlnoVioWithValidation, holds the validation result object. Both directions pass that
 * object through ConfirmResultAdapter2 wrapped by obj(), so the success flag, the error messages
 * and the recreate flag are all handled there.
 */
package app.graphql.adapter2

import app.graphql.operations.UpdateAlnoVioScheduleMutation
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object UpdateAlnoVioAdapter : Adapter<UpdateAlnoVioScheduleMutation.Data> {
  private val RESPONSE_NAMES = listOf<String>("updateMyAlnoVioWithValidation")

  /**
   * selectName only matches updateMyAlnoVioWithValidation, and any other result ends the loop. A
   * repeated key keeps the last value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAlnoVioScheduleMutation.Data {
    var updateMyAlnoVioWithValidation: UpdateAlnoVioScheduleMutation.UpdateMyAlnoVioWithValidation? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> updateMyAlnoVioWithValidation = ConfirmResultAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws, so without the field no Data is built. A missing inner field will
    // already have failed inside ConfirmResultAdapter2.
    if (updateMyAlnoVioWithValidation == null) {
      missingField(reader, "updateMyAlnoVioWithValidation")
    } else {
      return UpdateAlnoVioScheduleMutation.Data(
          updateMyAlnoVioWithValidation = updateMyAlnoVioWithValidation
      )
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAlnoVioScheduleMutation.Data) {
    write(writer, customScalarAdapters, value)
  }

  public override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: UpdateAlnoVioScheduleMutation.Data) {
    writer.name("updateMyAlnoVioWithValidation")
    ConfirmResultAdapter2.obj().toJson(writer, customScalarAdapters, value.updateMyAlnoVioWithValidation)
  }
}
