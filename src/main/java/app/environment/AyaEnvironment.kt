/*
 * Describes the backend environments the app can target, each a data class whose defaults give a
 * display name and three base URLs for the api, learn and manage hosts. Callers read apiBaseUrl,
 * learnBaseUrl and manageBaseUrl, which by default return the matching aya-prefixed values. Pr
 * adds a factory that rewrites its placeholder number, and the companion lists one default
 * instance of each environment.
 */
package app.environment

sealed interface AyaEnvironment {
    val ayaApiBaseUrl: String
    val ayaLearnBaseUrl: String
    val ayaManageBaseUrl: String
    /**
     * These unprefixed accessors forward to the aya-prefixed ones unless an implementation
     * overrides them, and none of the shown classes does.
     */
    val apiBaseUrl: String get() = ayaApiBaseUrl
    val learnBaseUrl: String get() = ayaLearnBaseUrl
    val manageBaseUrl: String get() = ayaManageBaseUrl

    /**
     * All constructor parameters have defaults, so Production() yields the production hosts;
     * displayName is a property of the class, not part of the interface.
     */
    data class Production(
        val displayName: String = "Production",
        override val ayaApiBaseUrl: String = "https://api.service.example",
        override val ayaLearnBaseUrl: String = "https://learn.service.example",
        override val ayaManageBaseUrl: String = "https://manage.service.example",
    ) : AyaEnvironment

    data class Release(
        val displayName: String = "Release",
        override val ayaApiBaseUrl: String = "https://api-release.stg.service-dev.example",
        override val ayaLearnBaseUrl: String = "https://learn-release.stg.service-dev.example",
        override val ayaManageBaseUrl: String = "https://manage-release.stg.service-dev.example",
    ) : AyaEnvironment

    data class Edge(
        val displayName: String = "Edge",
        override val ayaApiBaseUrl: String = "https://api-edge.stg.service-dev.example",
        override val ayaLearnBaseUrl: String = "https://learn-edge.stg.service-dev.example",
        override val ayaManageBaseUrl: String = "https://manage-edge.stg.service-dev.example",
    ) : AyaEnvironment

    data class Develop(
        val displayName: String = "Develop",
        override val ayaApiBaseUrl: String = "https://api-develop.stg.service-dev.example",
        override val ayaLearnBaseUrl: String = "https://learn-develop.stg.service-dev.example",
        override val ayaManageBaseUrl: String = "https://manage-develop.stg.service-dev.example",
    ) : AyaEnvironment

    data class RDev2(
        val displayName: String = "RDev2",
        override val ayaApiBaseUrl: String = "https://api-rdev-2.stg.service-dev.example",
        override val ayaLearnBaseUrl: String = "https://learn-rdev-2.stg.service-dev.example",
        override val ayaManageBaseUrl: String = "https://manage-rdev-2.stg.service-dev.example",
    ) : AyaEnvironment

    data class Pr(
        val displayName: String = "PR",
        override val ayaApiBaseUrl: String = "https://api-pr-00000.stg.service-dev.example",
        override val ayaLearnBaseUrl: String = "https://learn-pr-00000.stg.service-dev.example",
        override val ayaManageBaseUrl: String = "https://manage-pr-00000.stg.service-dev.example",
    ) : AyaEnvironment {
        companion object {
            // Replaces the placeholder PR number in each default URL with the given one.
            fun forNumber(num: Int): Pr {
                val default = Pr()
                // Matches every run of digits, so forNumber(42) turns api-pr-00000 into api-pr-42;
                // the default URLs hold no other digits, so only the placeholder changes.
                val numReg = Regex("\\d+")
                return default.copy(
                    displayName = "PR #$num",
                    ayaApiBaseUrl = default.ayaApiBaseUrl.replace(numReg, "$num"),
                    ayaLearnBaseUrl = default.ayaLearnBaseUrl.replace(numReg, "$num"),
                    ayaManageBaseUrl = default.ayaManageBaseUrl.replace(numReg, "$num")
                )
            }
        }
    }

    companion object {
        /**
         * This is a getter, so each read builds a new list of fresh default instances, and its Pr
         * entry keeps the placeholder number rather than a real one.
         */
        val all: List<AyaEnvironment>
            get() = listOf(
                Pr(),
                Develop(),
                RDev2(),
                Release(),
                Edge(),
                Production()
            )
    }
}
