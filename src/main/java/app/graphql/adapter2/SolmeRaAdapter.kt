/*
 * Maps a MissionDetailQuery Mission: eight base fields plus up to four type-dependent fragments.
 * Reading first gathers the base fields and requires __typename. It then tests that typename
 * against four type names through A4.l_2.b, using customScalarAdapters.c and .d. Each match fills
 * its fragment through its own adapter. Writing emits the eight base fields and then appends every
 * fragment that is non-null.
 */
package app.graphql.adapter2

import app.graphql.operations.MissionDetailQuery.Mission
import app.graphql.operations.MissionDetailQuery.OnAlnoVioMission
import app.graphql.operations.MissionDetailQuery.OnReviewSolmeRa
import app.graphql.operations.MissionDetailQuery.OnStandardPaceSolmeRa
import app.graphql.operations.MissionDetailQuery.OnTuningSolmeRa

internal object SolmeRaAdapter : A4.a_2<Mission> {
    /**
     * Only the base fields are listed. Fragment data is not matched here but read afterwards by
     * the fragment adapters.
     */
    private val FIELD_NAMES = listOf("__typename", "id", "name", "imageUrl", "progressCount", "totalCount", "subtitle", "recommendCode")

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: Mission) {
        SolmeRaAdapter.writeValue(writer, customScalarAdapters, value)
    }

    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): Mission {
        var typename: String? = null
        var id: String? = null
        var name: String? = null
        var imageUrl: String? = null
        var progressCount: Int? = null
        var totalCount: Int? = null
        var subtitle: String? = null
        var recommendCode: String? = null
        // These four locals stay null unless their typename test below passes.
        var onTuningSolmeRa: OnTuningSolmeRa? = null
        var onStandardPaceSolmeRa: OnStandardPaceSolmeRa? = null
        var onReviewSolmeRa: OnReviewSolmeRa? = null
        var onAlnoVioMission: OnAlnoVioMission? = null
        while(true) {
            when (reader.f1(FIELD_NAMES)) {
                0 -> typename = A4.b_2.a.a(reader, customScalarAdapters)
                1 -> id = A4.b_2.a.a(reader, customScalarAdapters)
                2 -> name = A4.b_2.a.a(reader, customScalarAdapters)
                3 -> imageUrl = A4.b_2.a.a(reader, customScalarAdapters)
                // The two counts use the A4.b_2.b adapter, while the string fields use A4.b_2.a.
                4 -> progressCount = A4.b_2.b.a(reader, customScalarAdapters)
                5 -> totalCount = A4.b_2.b.a(reader, customScalarAdapters)
                // subtitle and recommendCode use A4.b_2.i and are never checked after the loop, so
                // they may reach Mission as null.
                6 -> subtitle = A4.b_2.i.a(reader, customScalarAdapters)
                7 -> recommendCode = A4.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the other fields, a missing __typename throws IllegalStateException at once,
        // because each fragment test below needs it.
        if (typename == null) throw IllegalStateException("__typename was not found")
        // Each fragment matching the typename reads the object again from its start
        if (A4.l_2.b(A4.l_2.e("TuningSolmeRa"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.n()
            onTuningSolmeRa = CourseRecommendedTopicAdapter.a(reader, customScalarAdapters)
        }
        if (A4.l_2.b(A4.l_2.e("StandardPaceSolmeRa"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.n()
            onStandardPaceSolmeRa = RecommendedTopicLessonsAdapter.a(reader, customScalarAdapters)
        }
        if (A4.l_2.b(A4.l_2.e("ReviewSolmeRa"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.n()
            onReviewSolmeRa = CourseWithTopicLessonsAdapter.a(reader, customScalarAdapters)
        }
        if (A4.l_2.b(A4.l_2.e("AlnoVioMission"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.n()
            onAlnoVioMission = CourseFilteredByTopicsAdapter.a(reader, customScalarAdapters)
        }
        // The required-field checks run only after the fragment reads, so a fragment is read even
        // when id or a count is missing.
        if (id == null) {
            A4.f_2.a(reader, "id")
        }
        if (name == null) {
            A4.f_2.a(reader, "name")
        }
        if (imageUrl == null) {
            A4.f_2.a(reader, "imageUrl")
        }
        if (progressCount == null) {
            A4.f_2.a(reader, "progressCount")
        }
        if (totalCount == null) {
            A4.f_2.a(reader, "totalCount")
        }
        return Mission(
            __typename = typename,
            id = id,
            name = name,
            imageUrl = imageUrl,
            progressCount = progressCount,
            totalCount = totalCount,
            subtitle = subtitle,
            recommendCode = recommendCode,
            onTuningSolmeRa = onTuningSolmeRa,
            onStandardPaceSolmeRa = onStandardPaceSolmeRa,
            onReviewSolmeRa = onReviewSolmeRa,
            onAlnoVioMission = onAlnoVioMission,
        )
    }

    /**
     * Base fields are written first. Each non-null fragment then appends its output, in the order
     * Tuning, StandardPace, Review, AlnoVio. For example, a Mission with only onReviewSolmeRa set
     * writes the eight base names and then CourseWithTopicLessonsAdapter's output.
     */
    fun writeValue(writer: E4.g_2, customScalarAdapters: A4.q_2, value: Mission) {
        writer.n1("__typename")
        A4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.n1("id")
        A4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.n1("name")
        A4.b_2.a.b(writer, customScalarAdapters, value.name)
        writer.n1("imageUrl")
        A4.b_2.a.b(writer, customScalarAdapters, value.imageUrl)
        writer.n1("progressCount")
        A4.b_2.b.b(writer, customScalarAdapters, value.progressCount)
        writer.n1("totalCount")
        A4.b_2.b.b(writer, customScalarAdapters, value.totalCount)
        writer.n1("subtitle")
        A4.b_2.i.b(writer, customScalarAdapters, value.subtitle)
        writer.n1("recommendCode")
        A4.b_2.i.b(writer, customScalarAdapters, value.recommendCode)
        if (value.onTuningSolmeRa != null) {
            CourseRecommendedTopicAdapter.writeValue(writer, customScalarAdapters, value.onTuningSolmeRa)
        }
        if (value.onStandardPaceSolmeRa != null) {
            RecommendedTopicLessonsAdapter.writeValue(writer, customScalarAdapters, value.onStandardPaceSolmeRa)
        }
        if (value.onReviewSolmeRa != null) {
            CourseWithTopicLessonsAdapter.writeValue(writer, customScalarAdapters, value.onReviewSolmeRa)
        }
        if (value.onAlnoVioMission != null) {
            CourseFilteredByTopicsAdapter.writeValue(writer, customScalarAdapters, value.onAlnoVioMission)
        }
    }
}
