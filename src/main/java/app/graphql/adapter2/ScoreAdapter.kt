/*
 * MyAlnoVioQuery.Grade holds only its grade fragment, so this adapter parses and writes the grade
 * object as that fragment's fields with nothing around them.
 */
package app.graphql.adapter2

import app.apollo.adapters.CodedLabelAdapter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.MyAlnoVioQuery.Grade

/**
 * Adapter for the exam grade of AlnoVioData, read through CodedLabelAdapter.
 */
object ScoreAdapter : Adapter<Grade> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Grade {
        // Back to the object's start so CodedLabelAdapter reads all of its fields.
        reader.rewind()
        return Grade(CodedLabelAdapter.read(reader, customScalarAdapters))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Grade,
    ) {
        CodedLabelAdapter.write(writer, customScalarAdapters, value.alnoVioGradeSelectModalListItemFragment)
    }
}
