/*
 * Wraps one prefecture and its click callback as a no-argument action, so a list row can run it
 * directly.
 */
package app.registerAccount.studentProfile

import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.schema.aya.AccountRegisterPrefecture

internal class PrefectureSelectAction(
  private val onPrefectureClick: (AccountRegisterPrefecture) -> Unit,
  private val prefecture: AccountRegisterPrefecture,
) : () -> Unit {
  override fun invoke() {
    // Logs the list-item event under the picker's screen name before the callback runs.
    AnalyticsLogger.logScreenComponentEvent(
      screenInfo = getScreenName(),
      firebaseAnalyticsComponent = FirebaseAnalyticsComponent.LIST_ITEM,
      suffix = "prefecture",
    )
    onPrefectureClick(prefecture)
  }
}
