package karte

/** KARTE identifiers sent with analytics; after logout the user id is reset to this value. */
enum class KarteKeys(val value: String) {
    USER_ID(""),
}
