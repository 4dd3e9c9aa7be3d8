/*
 * Lists consent trail preset codes, each paired with a lowercase snake_case string.
 */
package jp.ellanix.tara.core.schema.aya

enum class ConsentTrailPresetCode(val value: String) {
    TARA_ANDROID_REGISTRATION_PAID_ACCOUNTS("tara_android_registration_paid_accounts"),
    TARA_ANDROID_REGISTRATION_UPSELL("tara_android_registration_upsell"),
    TARA_LEARN_ANDROID_LOGIN("tara_learn_android_login"),
    TARA_ANDROID_SIGNUP("tara_android_signup"),
}
