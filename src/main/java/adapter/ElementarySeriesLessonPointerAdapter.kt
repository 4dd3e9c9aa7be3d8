/*
 * Maps the `MyElementarySeriesLessonPointer` entry of `StartMissionQuery` to and from JSON. It
 * holds no fields of its own and hands the whole object to `StudySeriesAdapter` in both
 * directions.
 */
package adapter

import apollo.adapter.lesson.StudySeriesAdapter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import jp.ellanix.tara.elementary.feature.settings.mission.StartMissionQuery

internal object ElementarySeriesLessonPointerAdapter : Adapter<StartMissionQuery.MyElementarySeriesLessonPointer> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StartMissionQuery.MyElementarySeriesLessonPointer {
        // The reader is rewound to the start of the current object, which the caller buffers with
        // `obj(true)`, so `StudySeriesAdapter` reads every field from the beginning.
        reader.rewind()

        return StartMissionQuery.MyElementarySeriesLessonPointer(
            StudySeriesAdapter.fromJson(reader, customScalarAdapters)
        )
    }

    /**
     * Only the wrapped fragment is written, because the wrapper adds no JSON fields of its own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StartMissionQuery.MyElementarySeriesLessonPointer) {
        StudySeriesAdapter.toJson(writer, customScalarAdapters, value.startMissionItemFragment)
    }
}
