/*
 * Converts MyGradeQuery data between JSON and Data, where myGrade is a required object read and
 * written by MyGradeItemAdapter with the same obj wrapping in both directions.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.graphql.operations.MyGradeQuery.Data
import app.graphql.operations.MyGradeQuery.MyGrade

object MyGradeAdapter : Adapter<Data> {
    private val RESPONSE_NAMES = listOf("myGrade")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data {
        var myGrade: MyGrade? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> myGrade =
                    Adapters.obj(MyGradeItemAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response without myGrade fails here or at the !! below, so Data never holds a null
        // grade.
        if (myGrade == null) {
            missingField(reader, "myGrade")
        }
        return Data(myGrade!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("myGrade")
        // The same wrapper chain as fromJson keeps written data readable by this adapter.
        Adapters.obj(MyGradeItemAdapter, true).toJson(writer, customScalarAdapters, value.myGrade)
    }

}
