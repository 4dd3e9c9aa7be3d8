/*
 * Builds one HTTP client and several typed API services. Each service is bound to a base URL read
 * once from ServerEnvStore when it is built. createHttpClient has to run first, because every
 * create...Api and create...Service method takes the client it returns. All service builders pass
 * the same json instance and the "application/json" media type. Only the target interface and the
 * ServerEnvStore source of the base URL differ between them.
 */
package app.network2

import Ee.Json
import He.s_2
import He.r_2
import android.content.Context
import app.api3.AppInstructionApi
import app.api3.SignupApi
import app.api3.TaraAuthApi
import app.callback.MaintenanceModeCallback
import app.environment.ServerEnvStore
import app.header.AppHeaderParams
import app.interceptor.ContextInterceptor
import app.support.UserAgentBuilder
import he.runBlocking
import jp.ellanix.tara.core.network.MaintenanceModeInterceptor
import jp.ellanix.tara.core.network.retrofit.darklaunchv2.DarklaunchV2Service
import ke.first
import Ze.y_2
import bf.c_2
import okhttp3.e_2
import okhttp3.i_2

/**
 * API ServiceとHTTP Clientを提供するクラスです。
 *
 * ベースURLはServerEnvStoreから同期的に取得します。
 */
object ApiServiceModule {

  /**
   * Aya環境のベースURLを使うAPI Service
   */
  fun createServerEnvApi(okHttpClient: s_2, serverEnvStore: ServerEnvStore, json: Json): SignupApi {
    // The URL is the apiBaseUrl of the first value from observeAyaServerEnv, taken once inside
    // runBlocking. A later change in the store does not reach a service that has already been
    // built.
    return y_2.b_2()
      .f(okHttpClient)
      .b(runBlocking { serverEnvStore.observeAyaServerEnv().first().apiBaseUrl })
      .a(c_2.a(json, e_2.e.a("application/json")))
      .d()
      .b(SignupApi::class.java)
  }

  /**
   * Darklaunch用のAPI Service
   */
  fun createDarklaunchService(okHttpClient: s_2, serverEnvStore: ServerEnvStore, json: Json): DarklaunchV2Service {
    // Unlike the other services, this one reads observeProductionBaseUrl rather than an Aya or
    // Tara environment, so the Darklaunch service always uses that production baseUrl.
    return y_2.b_2()
      .f(okHttpClient)
      .b(runBlocking { serverEnvStore.observeProductionBaseUrl().first().baseUrl })
      .a(c_2.a(json, e_2.e.a("application/json")))
      .d()
      .b(DarklaunchV2Service::class.java)
  }

  /**
   * アプリ内で使うHTTP Clientを提供します。
   */
  fun createHttpClient(
    context: Context,
    taraAppHeaderParams: AppHeaderParams,
    userAgentProvider: UserAgentBuilder,
    serverMaintenanceModeCallback: MaintenanceModeCallback,
    json: Json
  ): s_2 {
    // Interceptors are registered in a fixed order: ContextInterceptor, then HeaderInterceptor,
    // then MaintenanceModeInterceptor. Moving one changes its position relative to the others in
    // the chain.
    return s_2.a_2()
      .a(ContextInterceptor(context))
      .a(
        HeaderInterceptor(
          taraAppHeaderParams = taraAppHeaderParams,
          userAgentProvider = userAgentProvider
        )
      )
      .a(MaintenanceModeInterceptor(serverMaintenanceModeCallback, json))
      .c()
  }

  /**
   * Despite the maintenance name, this returns AppInstructionApi, bound to the taraApiBaseUrl of
   * the Tara server environment.
   */
  fun createMaintenanceApi(okHttpClient: s_2, serverEnvStore: ServerEnvStore, json: Json): AppInstructionApi {
    return y_2.b_2()
      .f(okHttpClient)
      .b(runBlocking { serverEnvStore.observeTaraServerEnv().first().taraApiBaseUrl })
      .a(c_2.a(json, e_2.e.a("application/json")))
      .d()
      .b(AppInstructionApi::class.java)
  }

  /**
   * This returns TaraAuthApi, and uses the same Tara taraApiBaseUrl as createMaintenanceApi, so
   * both services share one host.
   */
  fun createFeatureFlagApi(okHttpClient: s_2, serverEnvStore: ServerEnvStore, json: Json): TaraAuthApi {
    return y_2.b_2()
      .f(okHttpClient)
      .b(runBlocking { serverEnvStore.observeTaraServerEnv().first().taraApiBaseUrl })
      .a(c_2.a(json, e_2.e.a("application/json")))
      .d()
      .b(TaraAuthApi::class.java)
  }

  /**
   * リクエストにアプリのヘッダーとUser-Agentを付与します。
   *
   * @property taraAppHeaderParams [AppHeaderParams] 型のヘッダー設定を保持するオブジェクト。
   * @property userAgentProvider [UserAgentBuilder] 型のユーザーエージェントを提供するオブジェクト。
   */
  private class HeaderInterceptor(
    private val taraAppHeaderParams: AppHeaderParams,
    private val userAgentProvider: UserAgentBuilder
  ) : r_2 {
    /**
     * Each request gets five name/value pairs in a fixed order: platform, version, deviceCategory
     * and distributionPlatform from AppHeaderParams, then User-Agent from userAgentProvider.
     */
    override fun a(chain: r_2.a_2): i_2 {
      val request = chain.j()
      // The header values are read again on every call, so each request carries the values current
      // at the time it is sent.
      return chain.a(
        request.h()
          .a(
            name = taraAppHeaderParams.platform.name,
            value = taraAppHeaderParams.platform.value
          )
          .a(
            name = taraAppHeaderParams.version.name,
            value = taraAppHeaderParams.version.value
          )
          .a(
            name = taraAppHeaderParams.deviceCategory.name,
            value = taraAppHeaderParams.deviceCategory.value
          )
          .a(
            name = taraAppHeaderParams.distributionPlatform.name,
            value = taraAppHeaderParams.distributionPlatform.value
          )
          .a("User-Agent", userAgentProvider.userAgent)
          .b()
      )
    }
  }
}
