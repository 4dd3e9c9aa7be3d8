/*
 * Defines the selectable API server environments, each a data class with a default base URL and
 * display name; allEnvironments returns one default instance of each, used to match a stored URL.
 */
package app.environment

sealed interface ApiEnv {
    val baseUrl: String

    data class Develop(
        override val baseUrl: String = "https://api-develop.staging.example",
        val displayName: String = "Develop",
    ): ApiEnv

    data class Release(
        override val baseUrl: String = "https://api-release.staging.example",
        val displayName: String = "Release",
    ): ApiEnv

    data class Production(
        override val baseUrl: String = "https://api.production.example",
        val displayName: String = "Production",
    ): ApiEnv

    companion object {
        fun allEnvironments(): List<ApiEnv> = listOf(
            Develop(),
            Release(),
            Production(),
        )
    }
}
