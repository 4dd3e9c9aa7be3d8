package app.input

import com.apollographql.apollo.api.Optional
import jp.ellanix.tara.core.apolloSchema.type.SoundSettingPlatform

/**
 * サウンド設定の更新に必要なinputの型
 * @param activate 設定の状態
 * @param platform 設定をしたいプラットホーム
 */
data class UpdateMySoundSettingInput(
    val activate: Boolean,
    val clientMutationId: Optional<String?> = Optional.Absent,
    val platform: SoundSettingPlatform,
)
