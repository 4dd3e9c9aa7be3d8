package app.graphql.adapter2

import app.apollo.adapters.CodedLabelAdapter
import app.context.Adapter
import app.context.CustomScalarAdapters
import app.context.JsonReader
import app.context.JsonWriter
import app.graphql.operations.AlnoVioScheduleRegisterQuery.MyGrade

/**
 * Adapter for the grade of AlnoVioScheduleRegisterQuery, read through CodedLabelAdapter.
 */
object ExamGradeAdapter : Adapter<MyGrade> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MyGrade {
        // The value is skipped first, then CodedLabelAdapter reads from the position that follows.
        reader.skipValue()
        return MyGrade(CodedLabelAdapter.read(reader, customScalarAdapters))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyGrade
    ) {
        CodedLabelAdapter.write(writer, customScalarAdapters, value.alnoVioGradeSelectModalListItemFragment)
    }

}
