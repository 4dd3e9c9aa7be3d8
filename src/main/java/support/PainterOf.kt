package support

/**
 * Written from its one caller (the junior-high MissionStatus atom): the local drawable to show in
 * place of a mission's image. A mission with no image URL (the onboarding mission) shows
 * [fallbackRes]; any other gets null, and its URL is loaded.
 */
fun painterOf(imageUrl: String, fallbackRes: Int): Int? = if (imageUrl.isBlank()) fallbackRes else null
