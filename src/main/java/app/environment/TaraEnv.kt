/*
 * Defines the Tara server environments, each pairing an API URL and a learn URL with a display
 * name. allEnvironments gives one default of each, and callers take the first whose URLs match the
 * stored ones. Pr can also build a numbered variant from its template URLs.
 */
package app.environment

sealed interface TaraEnv {
    val taraApiBaseUrl: String
    val taraLearnBaseUrl: String

    data class Develop(
        val displayName: String = "Develop",
        override val taraApiBaseUrl: String = "https://learn-develop.staging.example",
        override val taraLearnBaseUrl: String = "https://learn-develop.staging.example",
    ): TaraEnv

    data class Release(
        val displayName: String = "Release",
        override val taraApiBaseUrl: String = "https://learn-release.staging.example",
        override val taraLearnBaseUrl: String = "https://learn-release.staging.example",
    ): TaraEnv

    data class Production(
        val displayName: String = "Production",
        override val taraApiBaseUrl: String = "https://learn.production.example",
        override val taraLearnBaseUrl: String = "https://learn.production.example",
    ): TaraEnv

    /**
     * The default URLs act as a template whose only digit run is the number that forPrNumber swaps
     * out.
     */
    data class Pr(
        val displayName: String = "PR",
        override val taraApiBaseUrl: String = "https://learn-pr-00000.staging.example",
        override val taraLearnBaseUrl: String = "https://learn-pr-00000.staging.example",
    ): TaraEnv {
        companion object {
            fun forPrNumber(number: Int): Pr {
                val default = Pr()
                val pr = "PR #$number"
                val api = default.taraApiBaseUrl.replace("\\d+".toRegex(), number.toString())
                val learn = default.taraLearnBaseUrl.replace("\\d+".toRegex(), number.toString())
                return default.copy(
                    displayName = pr,
                    taraApiBaseUrl = api,
                    taraLearnBaseUrl = learn
                )
            }
        }
    }

    data class DevelopApiLocalLearn(
        val displayName: String = "Develop API + Local Learn",
        override val taraApiBaseUrl: String = "https://learn-develop.staging.example",
        override val taraLearnBaseUrl: String = "http://10.0.2.2:3000"
    ): TaraEnv

    companion object {
        fun allEnvironments(): List<TaraEnv> = listOf(
            Pr(),
            Develop(),
            DevelopApiLocalLearn(),
            Release(),
            Production(),
        )
    }
}
