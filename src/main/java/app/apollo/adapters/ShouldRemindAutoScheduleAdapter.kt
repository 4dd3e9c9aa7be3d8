/*
 * Builds HomeAlnoVioScheduleDialogFragment from one optional nested object, read and written under
 * the shouldRemindAlnoVioAutoSchedule key through KindAdapter. The obj wrapper handles the nested
 * object's braces and the nullable wrapper lets a JSON null through.
 */
package app.apollo.adapters

import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ShouldRemindAutoScheduleAdapter : Adapter<HomeAlnoVioScheduleDialogFragment> {
    private val RESPONSE_NAMES = listOf("shouldRemindAlnoVioAutoSchedule")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): HomeAlnoVioScheduleDialogFragment {
        var shouldRemind: HomeAlnoVioScheduleDialogFragment.Kind? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> shouldRemind =
                    KindAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> return HomeAlnoVioScheduleDialogFragment(
                    shouldRemind = shouldRemind
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: HomeAlnoVioScheduleDialogFragment
    ) {
        writer.name("shouldRemindAlnoVioAutoSchedule")
        KindAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.shouldRemind)
    }
}
