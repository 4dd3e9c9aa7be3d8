/*
 * Turns one prefecture choice into two callbacks, running the completion callback before passing
 * the chosen prefecture on.
 */
package app.registerAccount.studentProfile

import jp.ellanix.tara.core.schema.aya.AccountRegisterPrefecture

internal class PrefectureClickHandler(
  private val onDone: () -> Unit,
  private val onPrefectureClick: (AccountRegisterPrefecture) -> Unit,
) {
  fun onPrefectureSelected(prefecture: AccountRegisterPrefecture) {
    onDone()
    onPrefectureClick(prefecture)
  }
}
