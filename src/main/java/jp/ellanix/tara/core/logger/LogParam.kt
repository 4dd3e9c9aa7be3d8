package jp.ellanix.tara.core.logger

import kotlinx.serialization.Serializable

/**
 * Firebase Analytics と Karte に記録される [parameter_name] を定義する [Serializable] クラス。
 */
@Serializable
data class LogParam(
    val key: String,
    val value: String,
)
