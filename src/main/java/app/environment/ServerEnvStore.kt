/*
 * Turns server URLs stored in user preferences into environment values for the Aya, Tara and
 * general API servers. Each private observer reads one preference key and falls back to the
 * production URL when it is unset. The public observers combine these flows and map the URLs to a
 * known environment, or to a PR or local one when none matches. The composable collectors wrap
 * those flows as lifecycle-aware Compose State, starting from the production environment.
 */
package app.environment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class ServerEnvStore(
    private val preferencesStore: UserPreferencesRepository,
) {

    @Composable
    fun collectAyaServerEnvWithLifecycle(): State<AyaEnvironment> {
        // Yields AyaEnvironment.Production until the flow first emits, then follows the stored
        // URLs.
        return observeAyaServerEnv()
            .collectAsStateWithLifecycle(defaultAyaEnv)
    }

    @Composable
    fun collectTaraServerEnvWithLifecycle(): State<TaraEnv> {
        return observeTaraServerEnv()
            .collectAsStateWithLifecycle(productionTaraEnv)
    }

    // NOTE: 画面に関係なくAyaのサーバーURLを使うときはこのメソッドを使う
    fun observeAyaServerEnv(): Flow<AyaEnvironment> {
        // combine emits only once all four flows have a value, then again on each change. A known
        // environment must match all three URLs. Otherwise a stored PR number above zero selects
        // that PR environment, and zero or less gives a local Develop built from the raw URLs.
        return combine(
            observeAyaServerEnvBaseUrl(),
            observeAyaServerEnvApiUrl(),
            observeAyaServerEnvLearnUrl(),
            preferencesStore.observe(PrefKey.AyaPrNumberKey, 0),
            { base, api, learn, pr ->
                AyaEnvironment.all.firstOrNull {
                    it.ayaApiBaseUrl == base && it.ayaLearnBaseUrl == api && it.ayaManageBaseUrl == learn
                } ?: if (pr > 0) AyaEnvironment.Pr.forNumber(pr) else AyaEnvironment.Develop("Local", base, api, learn)
            }
        )
    }

    fun observeProductionBaseUrl(): Flow<ApiEnv> {
        // A stored URL equal to a known base URL returns that environment; any other URL becomes a
        // Develop carrying it as base URL and "Local" as display name.
        return observeProductionApiUrl()
            .map { apiUrl ->
                ApiEnv.allEnvironments().firstOrNull { it.baseUrl == apiUrl } ?: ApiEnv.Develop(apiUrl, "Local")
            }
    }

    /**
     * A getter, so each read builds a new instance.
     */
    private val defaultAyaEnv: AyaEnvironment get() = AyaEnvironment.Production()

    private val productionApiEnv: ApiEnv get() = ApiEnv.Production()
    private val productionTaraEnv: TaraEnv get() = TaraEnv.Production()

    // NOTE: 画面に関係なくTaraのサーバーURLを使うときはこのメソッドを使う
    fun observeTaraServerEnv(): Flow<TaraEnv> {
        return combine(
            observeTaraApiUrl(),
            observeTaraLearnUrl(),
            preferencesStore.observe(PrefKey.TaraPrNumberKey, 0),
            { api, learn, pr ->
                TaraEnv.allEnvironments().firstOrNull {
                    it.taraApiBaseUrl == api && it.taraLearnBaseUrl == learn
                } ?: if (pr > 0) TaraEnv.Pr.forPrNumber(pr) else TaraEnv.DevelopApiLocalLearn("Local", api, learn)
            }
        )
    }

    // NOTE: 各URLは設定(DataStore)の値を流す。未設定なら本番環境の値
    private fun observeAyaServerEnvBaseUrl(): Flow<String> {
        return preferencesStore.observe(PrefKey.ServerEnvAyaApiBaseUrlKey, defaultAyaEnv.ayaApiBaseUrl)
    }
    private fun observeAyaServerEnvApiUrl(): Flow<String> {
        return preferencesStore.observe(PrefKey.ServerEnvAyaLearnBaseUrlKey, defaultAyaEnv.ayaLearnBaseUrl)
    }
    private fun observeAyaServerEnvLearnUrl(): Flow<String> {
        return preferencesStore.observe(PrefKey.ServerEnvAyaManageBaseUrlKey, defaultAyaEnv.ayaManageBaseUrl)
    }

    private fun observeProductionApiUrl(): Flow<String> {
        return preferencesStore.observe(PrefKey.ServerEnvDarklaunchV2BaseUrlKey, productionApiEnv.baseUrl)
    }

    private fun observeTaraApiUrl(): Flow<String> {
        return preferencesStore.observe(PrefKey.ServerEnvTaraApiBaseUrlKey, productionTaraEnv.taraApiBaseUrl)
    }

    private fun observeTaraLearnUrl(): Flow<String> {
        return preferencesStore.observe(PrefKey.ServerEnvTaraLearnBaseUrlKey, productionTaraEnv.taraLearnBaseUrl)
    }
}
