/*
 * Adapts RecommendedLessonAnimationStatus: a passes the non-null raw value to fromRawValue, b
 * writes rawValue, so both directions share one raw representation.
 */
package apollo.adapter

import jp.ellanix.tara.core.apolloSchema.type.RecommendedLessonAnimationStatus

internal object RecommendedLessonAnimationStatusAdapter : A4.a_2<RecommendedLessonAnimationStatus> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): RecommendedLessonAnimationStatus {
        // A null fails here with NullPointerException.
        val rawValue = reader.B()!!
        return RecommendedLessonAnimationStatus.fromRawValue(rawValue)
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: RecommendedLessonAnimationStatus) {
        writer.Y(value.rawValue)
    }
}
