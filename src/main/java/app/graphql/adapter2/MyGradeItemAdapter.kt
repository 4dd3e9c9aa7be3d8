package app.graphql.adapter2

import app.context.Adapter
import app.context.CustomScalarAdapters
import app.context.JsonReader
import app.context.JsonWriter
import app.graphql.operations.MyGradeQuery.MyGrade
import feature.learning.subject.SubjectOptionAdapter

/**
 * Adapter for the grade of MyGradeQuery, delegating to SubjectOptionAdapter.
 */
object MyGradeItemAdapter : Adapter<MyGrade> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MyGrade {
        // The value is skipped before SubjectOptionAdapter reads, so that adapter starts after it.
        reader.skipValue()
        return MyGrade(SubjectOptionAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyGrade
    ) {
        // Writes only the fragment held by the grade.
        SubjectOptionAdapter.toJson(writer, customScalarAdapters, value.gradeListModalItemFragment)
    }

}
