/*
 * Fetches three values in one query: the screen kind, whether the native sound setting is
 * activated, and whether the lesson countdown timer should be displayed. The companion object
 * holds the query text, operation id and name, and the class methods return them.
 * SchoolbookScreenStateAdapter turns the response into the nested Data classes.
 */
package app.graphql.elementary

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.obj
import app.graphql.adapter.SchoolbookScreenStateAdapter
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum

class MyPageSettingsQuery : Query<MyPageSettingsQuery.Data> {

    override fun rootField() = app.context.rootField("Query")

    override fun document(): String = Companion.document()

    override fun adapter(): Adapter<Data> = SchoolbookScreenStateAdapter.obj()

    /**
     * The platform: native argument is a literal inside the document, so the query has no
     * variables to write.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The query holds no state, so any two instances are equal, and hashCode returns the class
     * hash to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class.java == this::class.java

    override fun hashCode(): Int = MyPageSettingsQuery::class.hashCode()

    companion object {

        const val OPERATION_ID: String = "93b86f555ccc9c03afa063242bd54a322dc671bd34e8f5067e1edd89ba41e786"

        const val OPERATION_NAME: String = "MyPageSettingsQuery"

        fun document(): String = "query MyPageSettingsQuery { screenKind mySoundSetting(platform: native) { activated } myLessonCountdownTimerSetting { shouldDisplay } }"
    }

    /**
     * Each property matches one top-level selection in document() by name, and each is declared
     * non-null here.
     */
    data class Data(
        val screenKind: ScreenKindEnum,
        val mySoundSetting: MySoundSetting,
        val myLessonCountdownTimerSetting: MyLessonCountdownTimerSetting,
    ) : Query.Data

    data class MySoundSetting(
        val activated: Boolean,
    )

    data class MyLessonCountdownTimerSetting(
        val shouldDisplay: Boolean,
    )
}
