/*
 * Converts the MyUpcomingAlnoVio header object between JSON and its Kotlin form: two ISO-8601
 * dates, a day count and a preparation state. fromJson fills four nullable locals in whatever
 * order the keys arrive and, when the reader reports no further listed name, requires all four;
 * toJson writes them in the fixed list order. Dates in both directions go through the adapter
 * registered in customScalarAdapters for Iso8601DateScalar, so both depend on that registration.
 */
package app.apollo.adapters

import apollo.adapter.AlnoVioPreparationStateEnumAdapter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import app.input.Iso8601DateScalar
import jp.ellanix.tara.core.apolloSchema.type.AlnoVioPreparationStateEnum
import kotlinx.datetime.LocalDate

object AlnoVioPeriodAdapter : Adapter<HomeHeaderFragment.MyUpcomingAlnoVio> {
    private val RESPONSE_NAMES = listOf("startDate", "endDate", "daysToStartDate", "preparationState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HomeHeaderFragment.MyUpcomingAlnoVio {
        var startDate: LocalDate? = null
        var endDate: LocalDate? = null
        var daysToStartDate: Int? = null
        var preparationState: AlnoVioPreparationStateEnum? = null

        while (true) {
            // The index is the position in RESPONSE_NAMES, so key order in the payload does not
            // matter, and a repeated key overwrites the earlier value.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> startDate =
                    customScalarAdapters.responseAdapterFor<LocalDate>(Iso8601DateScalar.type).fromJson(reader, customScalarAdapters)
                1 -> endDate =
                    customScalarAdapters.responseAdapterFor<LocalDate>(Iso8601DateScalar.type).fromJson(reader, customScalarAdapters)
                // daysToStartDate is taken as sent and is not compared with startDate.
                2 -> daysToStartDate = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> preparationState = AlnoVioPreparationStateEnumAdapter.fromJson(reader, customScalarAdapters)
                else ->
                    return HomeHeaderFragment.MyUpcomingAlnoVio(
                        startDate = startDate ?: missingField(reader, "startDate"),
                        endDate = endDate ?: missingField(reader, "endDate"),
                        daysToStartDate = daysToStartDate ?: missingField(reader, "daysToStartDate"),
                        preparationState = preparationState ?: missingField(reader, "preparationState")
                    )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HomeHeaderFragment.MyUpcomingAlnoVio) {
        writer.name("startDate")
        customScalarAdapters.responseAdapterFor<LocalDate>(Iso8601DateScalar.type).toJson(writer, customScalarAdapters, value.startDate)

        writer.name("endDate")
        customScalarAdapters.responseAdapterFor<LocalDate>(Iso8601DateScalar.type).toJson(writer, customScalarAdapters, value.endDate)

        writer.name("daysToStartDate")
        IntAdapter.toJson(writer, customScalarAdapters, value.daysToStartDate)

        writer.name("preparationState")
        AlnoVioPreparationStateEnumAdapter.toJson(writer, customScalarAdapters, value.preparationState)
    }

}
