/*
 * Emits one variable, the name followed by its Boolean value, into a variables object the caller
 * has already opened; the value is written whether true or false.
 */
package app.graphql.adapter2

import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.AlnoVioScheduleRegisterQuery

/**
 * Writes the skipAlnoVioKinds variable of AlnoVioScheduleRegisterQuery.
 */
object SkipExamKindsVariableWriter {

    fun writeSkipAlnoVioKinds(writer: JsonWriter, value: AlnoVioScheduleRegisterQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("skipAlnoVioKinds")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.skipAlnoVioKinds)
    }
}
