/*
 * Reads and writes the validated update result of UpdateAlnoVioScheduleMutation: a success flag, a
 * list of error message strings and a flag for whether missions should be confirmed to be
 * recreated. fromJson collects the three fields in whatever order they arrive and then requires
 * each one, while write emits them in a fixed order. UpdateAlnoVioAdapter reaches this adapter
 * through obj() for its nested field.
 */
package app.graphql.adapter2

import app.graphql.operations.UpdateAlnoVioScheduleMutation
import app.context.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField

object ConfirmResultAdapter2 : Adapter<UpdateAlnoVioScheduleMutation.UpdateMyAlnoVioWithValidation> {
  private val RESPONSE_NAMES = listOf<String>("isSuccess", "errorMessages", "shouldConfirmToRecreateMissions")

  /**
   * Each field starts as null so that its presence can be checked after the loop. Indexes 0, 1 and
   * 2 follow the positions in RESPONSE_NAMES, and a repeated key keeps its last value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateAlnoVioScheduleMutation.UpdateMyAlnoVioWithValidation {
    var isSuccess: Boolean? = null
    var errorMessages: List<kotlin.String>? = null
    var shouldConfirmToRecreateMissions: Boolean? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isSuccess = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> errorMessages = StringAdapter.list().fromJson(reader, customScalarAdapters)
        2 -> shouldConfirmToRecreateMissions = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in declaration order, so when several fields are absent the error names
    // isSuccess first. Because missingField throws, the constructor below can take all three
    // values as non-null.
    if (isSuccess == null) {
      missingField(reader, "isSuccess")
    }
    if (errorMessages == null) {
      missingField(reader, "errorMessages")
    }
    if (shouldConfirmToRecreateMissions == null) {
      missingField(reader, "shouldConfirmToRecreateMissions")
    } else {
      return UpdateAlnoVioScheduleMutation.UpdateMyAlnoVioWithValidation(
          isSuccess = isSuccess,
          errorMessages = errorMessages,
          shouldConfirmToRecreateMissions = shouldConfirmToRecreateMissions
      )
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateAlnoVioScheduleMutation.UpdateMyAlnoVioWithValidation) {
    write(writer, customScalarAdapters, value)
  }

  public override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: UpdateAlnoVioScheduleMutation.UpdateMyAlnoVioWithValidation) {
    writer.name("isSuccess")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccess)
    writer.name("errorMessages")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.errorMessages)
    writer.name("shouldConfirmToRecreateMissions")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.shouldConfirmToRecreateMissions)
  }
}
