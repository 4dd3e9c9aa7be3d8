/*
 * MyGrade has no JSON fields of its own: its single fragment value is parsed from, and written
 * into, the same object the grade occupies.
 */
package app.graphql.adapter2

import app.apollo.adapters.CodedLabelAdapter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.AlnoVioScheduleRegisterQuery.MyGrade

/**
 * Adapter for the grade of AlnoVioScheduleRegisterQuery, read through CodedLabelAdapter.
 */
object ExamGradeAdapter : Adapter<MyGrade> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MyGrade {
        // Rewinding to the start of the object lets CodedLabelAdapter see the grade's fields from
        // the first one.
        reader.rewind()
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
