package app.consent

import app.karte.config.RemoteConfig
import app.karte.storage.OptOutRepository

/**
 * オプトアウト判定
 *
 * `opt_out` の値を [OptOutRepository] から取得する。既定値には [RemoteConfig] の値を渡す。
 */
class OptOutChecker(
    private val config: RemoteConfig,
    private val repository: OptOutRepository
) {
    /**
     * 現在オプトアウト状態か。[optOut] が呼ばれていれば常に true。
     */
    fun isOptedOut(): Boolean {
        // The override sits in the companion, so one optOut call affects every instance for the
        // rest of the process.
        if (optedOutOverride) return true
        // The config value applies only when no "opt_out" value is stored.
        return repository.get(
            "opt_out",
            config.isOptOut
        )
    }

    companion object {
        private var optedOutOverride: Boolean = false

        /**
         * 以降 [isOptedOut] は保存値・設定値に関わらず true を返す。
         */
        fun optOut() {
            optedOutOverride = true
        }
    }
}
