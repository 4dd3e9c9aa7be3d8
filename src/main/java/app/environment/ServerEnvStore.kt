package app.environment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.prefs.PrefKey
import app.prefs.UserPreferencesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class ServerEnvStore(
    private val preferencesStore: UserPreferencesRepository,
) {

    @Composable
    fun collectAyaServerEnvWithLifecycle(): State<AyaEnvironment> {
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
        return combine(
            observeAyaServerEnvBaseUrl(),
            observeAyaServerEnvApiUrl(),
            observeAyaServerEnvLearnUrl(),
            preferencesStore.observe(PrefKey.AyaPrNumberKey, 0),
            { base, api, learn, pr ->
                AyaEnvironment.allEnvironments().firstOrNull {
                    // The combine lambda names are shifted: "api" holds learnBaseUrl and "learn"
                    // holds manageBaseUrl, and the comparison follows that order.
                    it.apiBaseUrl == base && it.learnBaseUrl == api && it.manageBaseUrl == learn
                } ?: AyaEnvironment.PrEnvironment.forPrNumber(pr)
            }
        )
    }

    fun observeProductionBaseUrl(): Flow<ApiEnv> {
        return observeProductionApiUrl()
            .map { apiUrl ->
                ApiEnv.allEnvironments().first { it.baseUrl == apiUrl }
            }
    }

    /**
     * These getters make a new instance on every access. That is harmless because the data classes
     * compare by value.
     */
    private val defaultAyaEnv: AyaEnvironment get() = AyaEnvironment.ProductionEnvironment()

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
                } ?: TaraEnv.Pr.forPrNumber(pr)
            }
        )
    }

    // NOTE: 各URLは現状、本番環境の固定値を流すだけ
    private fun observeAyaServerEnvBaseUrl(): Flow<String> {
        return flowOf(defaultAyaEnv.apiBaseUrl)
    }
    private fun observeAyaServerEnvApiUrl(): Flow<String> {
        return flowOf(defaultAyaEnv.learnBaseUrl)
    }
    private fun observeAyaServerEnvLearnUrl(): Flow<String> {
        return flowOf(defaultAyaEnv.manageBaseUrl)
    }

    private fun observeProductionApiUrl(): Flow<String> {
        return flowOf(productionApiEnv.baseUrl)
    }

    private fun observeTaraApiUrl(): Flow<String> {
        return flowOf(productionTaraEnv.taraApiBaseUrl)
    }

    private fun observeTaraLearnUrl(): Flow<String> {
        return flowOf(productionTaraEnv.taraLearnBaseUrl)
    }
}
