/*
 * Holds one lesson PDF's session id, url and type, serializable with kotlinx.serialization.
 */
package jp.ellanix.tara.student.schema

import jp.ellanix.tara.core.apolloSchema.type.PdfType
import kotlinx.serialization.Serializable

@Serializable
data class LearningPdf(val lessonSessionId: String, val url: String, val type: PdfType)
