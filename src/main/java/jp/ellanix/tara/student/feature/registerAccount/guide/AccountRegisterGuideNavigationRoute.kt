/*
 * Serializable navigation route for the account registration guide, carrying no arguments.
 */
package jp.ellanix.tara.student.feature.registerAccount.guide

import kotlinx.serialization.Serializable

@Serializable
object AccountRegisterGuideNavigationRoute
