/*
 * Converts a list of LearningPdf to and from one surrogate object that holds a single
 * lessonSessionId and a list of url and type pairs. Serialization collapses the list into the
 * surrogate, and deserialization spreads the surrogate's id back onto every pair. The nested type
 * serializer writes each PdfType as its raw string.
 */
package jp.ellanix.tara.student.schema

import jp.ellanix.tara.core.apolloSchema.type.PdfType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

// Stores a list of PDFs as one lessonSessionId shared by all entries plus the per-PDF url and type.
object LearningPdfListSerializer : KSerializer<List<LearningPdf>> {
    /**
     * Because this describes the surrogate rather than a list, formats expect an object with
     * lessonSessionId and pdfs fields for the whole list.
     */
    override val descriptor: SerialDescriptor = LearningPdfSurrogate.serializer().descriptor

    override fun deserialize(decoder: Decoder): List<LearningPdf> {
        val surrogate = decoder.decodeSerializableValue(LearningPdfSurrogate.serializer())
        // Each rebuilt entry gets the same shared id, and an empty pdfs array gives an empty list
        // whatever the id holds.
        return surrogate.pdfs.map { pdf ->
            LearningPdf(
                lessonSessionId = surrogate.lessonSessionId,
                url = pdf.url,
                type = pdf.type,
            )
        }
    }

    override fun serialize(encoder: Encoder, value: List<LearningPdf>) {
        // An empty list has no lessonSessionId to take, so it is written with an empty one and no
        // PDFs, which reads back as an empty list.
        if (value.isEmpty()) {
            encoder.encodeSerializableValue(LearningPdfSurrogate.serializer(), LearningPdfSurrogate(lessonSessionId = "", pdfs = emptyList()))
            return
        }
        // Only the first entry's id is written, so entries must share one lessonSessionId. A
        // different id in a later entry is not stored and reads back as the first one's.
        val lessonSessionId = value.first().lessonSessionId
        val pdfs = value.map { learningPdf ->
            Pdf(
                url = learningPdf.url,
                type = learningPdf.type,
            )
        }
        val surrogate = LearningPdfSurrogate(lessonSessionId = lessonSessionId, pdfs = pdfs)
        encoder.encodeSerializableValue(LearningPdfSurrogate.serializer(), surrogate)
    }

    @Serializable
    private data class Pdf(
        val url: String,
        @Serializable(PdfTypeSerializer::class)
        val type: PdfType,
    )

    @Serializable
    private data class LearningPdfSurrogate(
        val lessonSessionId: String,
        val pdfs: List<Pdf>,
    )

    /**
     * Stores a PdfType as a plain string from its rawValue and rebuilds it with
     * PdfType.fromRawValue when reading.
     */
    private class PdfTypeSerializer : KSerializer<PdfType> {
        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(
            serialName = "PdfType",
            kind = PrimitiveKind.STRING,
        )

        override fun deserialize(decoder: Decoder): PdfType {
            return PdfType.fromRawValue(decoder.decodeString())
        }

        override fun serialize(encoder: Encoder, value: PdfType) {
            encoder.encodeString(value = value.rawValue)
        }
    }
}
