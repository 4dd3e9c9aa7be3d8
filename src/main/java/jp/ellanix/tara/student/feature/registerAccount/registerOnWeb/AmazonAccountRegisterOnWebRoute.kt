/*
 * Typed navigation destination for the web registration screen; @Serializable lets its
 * ScreenKindEnum travel as a route argument.
 */
package jp.ellanix.tara.student.feature.registerAccount.registerOnWeb

import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import kotlinx.serialization.Serializable

@Serializable
internal data class AmazonAccountRegisterOnWebRoute(
    val screenKindEnum: ScreenKindEnum,
)
