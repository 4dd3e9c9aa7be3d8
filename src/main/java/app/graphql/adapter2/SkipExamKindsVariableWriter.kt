package app.graphql.adapter2

import app.context.Adapters
import app.context.CustomScalarAdapters
import app.context.JsonWriter
import app.graphql.operations.AlnoVioScheduleRegisterQuery

/**
 * Writes the skipAlnoVioKinds variable of AlnoVioScheduleRegisterQuery.
 */
object SkipExamKindsVariableWriter {

    /**
     * withDefaults is not read; the boolean is always written.
     */
    fun writeSkipAlnoVioKinds(writer: JsonWriter, value: AlnoVioScheduleRegisterQuery, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.name("skipAlnoVioKinds")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.skipAlnoVioKinds)
    }
}
