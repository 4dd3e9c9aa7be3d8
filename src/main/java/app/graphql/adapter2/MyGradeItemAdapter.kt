/*
 * Converts MyGradeQuery.MyGrade to and from JSON as its grade list fragment only, which
 * SubjectOptionAdapter reads and writes in place.
 */
package app.graphql.adapter2

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.operations.MyGradeQuery.MyGrade
import feature.learning.subject.SubjectOptionAdapter

object MyGradeItemAdapter : Adapter<MyGrade> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MyGrade {
        // Rewinding to the start of the current object gives SubjectOptionAdapter the grade's
        // fields from the first.
        reader.rewind()
        return MyGrade(SubjectOptionAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MyGrade
    ) {
        SubjectOptionAdapter.toJson(writer, customScalarAdapters, value.gradeListModalItemFragment)
    }

}
