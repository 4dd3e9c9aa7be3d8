/*
 * Converts the data of AlnoVioScheduleRegisterQuery between JSON and its Data class. fromJson
 * collects the two fields in any order, reading each list item through ExamKindAdapter and the
 * grade through ExamGradeAdapter, then checks that the grade arrived; toJson writes both names in
 * a fixed order with the same adapter chains, so written data reads back to the same value.
 */
package app.graphql.adapter2

import app.context.Adapter
import app.context.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.context.missingField
import app.graphql.operations.AlnoVioScheduleRegisterQuery
import app.graphql.operations.AlnoVioScheduleRegisterQuery.Data
import app.graphql.operations.AlnoVioScheduleRegisterQuery.MyGrade
import app.graphql.operations.AlnoVioScheduleRegisterQuery.AlnoVioKind as AlnoVioKindItem

/**
 * Adapter for the data of AlnoVioScheduleRegisterQuery: a nullable list of exam kinds and a
 * required grade.
 */
object ExamKindsGradeAdapter : Adapter<AlnoVioScheduleRegisterQuery.Data> {
    /**
     * Positions here match the when branches: 0 is alnoVioKinds, 1 is myGrade.
     */
    private val RESPONSE_NAMES = listOf("alnoVioKinds", "myGrade")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AlnoVioScheduleRegisterQuery.Data {
        var alnoVioKinds: List<AlnoVioKindItem>? = null
        var myGrade: MyGrade? = null
        // Repeats until selectName yields no listed index; a name seen twice overwrites the
        // earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> alnoVioKinds =
                    Adapters.nullable(Adapters.list(Adapters.obj(
                        ExamKindAdapter,
                        true))).fromJson(reader, customScalarAdapters)
                1 -> myGrade = Adapters.obj(ExamGradeAdapter,
                    true).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // alnoVioKinds may stay null, but a response without myGrade is rejected here before
        // the non-null assertion.
        if (myGrade == null) {
            missingField(reader, "myGrade")
        }
        return Data(alnoVioKinds, myGrade!!)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AlnoVioScheduleRegisterQuery.Data
    ) {
        // alnoVioKinds is written even when null, keeping the key present for the reader.
        writer.name("alnoVioKinds")
        Adapters.nullable(Adapters.list(Adapters.obj(ExamKindAdapter,
            true))).toJson(writer, customScalarAdapters, value.alnoVioKinds)
        writer.name("myGrade")
        Adapters.obj(ExamGradeAdapter,
            true).toJson(writer, customScalarAdapters, value.myGrade)
    }

}
