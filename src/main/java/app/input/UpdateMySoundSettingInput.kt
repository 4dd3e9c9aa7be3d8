package app.input

import A4.I_2
import jp.ellanix.tara.core.apolloSchema.type.SoundSettingPlatform

/**
 * サウンド設定の更新に必要なinputの型
 * @param activate 設定の状態
 * @param platform 設定をしたいプラットホーム
 */
data class UpdateMySoundSettingInput(
    val activate: Boolean,
    val clientMutationId: I_2<String> = I_2.a_2.b,
    val platform: SoundSettingPlatform,
)
