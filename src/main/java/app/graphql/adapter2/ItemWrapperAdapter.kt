/*
 * Converts the Subject of CourseListUpdateMySchoolbookSeriesListMutation to and from JSON as
 * nothing more than its subject fragment, handled by SubjectFragmentAdapter.
 */
package app.graphql.adapter2

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.elementary.report.SubjectFragmentAdapter
import app.graphql.operations.CourseListUpdateMySchoolbookSeriesListMutation.Subject

object ItemWrapperAdapter : Adapter<Subject> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Subject {
        // Going back to the start of the current object lets SubjectFragmentAdapter read all of
        // the subject's fields.
        reader.rewind()
        return Subject(SubjectFragmentAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Subject
    ) {
        SubjectFragmentAdapter.write(writer, customScalarAdapters, value.subjectFragment)
    }
}
