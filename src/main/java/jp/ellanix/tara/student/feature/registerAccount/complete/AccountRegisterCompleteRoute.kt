package jp.ellanix.tara.student.feature.registerAccount.complete

import kotlinx.serialization.Serializable

/** Type-safe route of the registration's completion step (named by AccountRegisterCompleteNavigation; it carries no arguments). */
@Serializable
object AccountRegisterCompleteRoute
