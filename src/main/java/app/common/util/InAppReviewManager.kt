/*
 * Decides when to show the in-app review prompt and starts it, using counts read from the
 * repository's flows. Each read takes the first value with first(), so a call suspends until the
 * repository emits.
 */
package app.common.util

import app.auth.InAppReviewInfoRepository
import kotlinx.coroutines.flow.first

/**
 * アプリ内評価を管轄するモジュール
 * 表示タイミングとレビュー発行回数のコントロールを行う
 */
class InAppReviewManager(
    private val inAppReviewInfoRepository: InAppReviewInfoRepository,
) {

    /**
     * レビュー回数が3回未満の場合にレビューを出す処理
     */
    suspend fun maybeShowReview() {
        // A stored count of 3 or more stops here; a count of 0 to 2 goes on to showReview.
        if (inAppReviewInfoRepository.reviewCount().first() >= 3) return
        inAppReviewInfoRepository.showReview()
    }

    suspend fun showReviewAfterDelay() {
        inAppReviewInfoRepository.waitForReviewDelay()
        inAppReviewInfoRepository.requestReviewInfo()
        // The count is read after the request, so the log gets the value the repository holds at
        // that point.
        ReviewAnalytics.logReviewCount(inAppReviewInfoRepository.reviewCount().first())
    }

    /**
     * フローを待つことなく発行要求と表示だけ出すフロー
     */
    suspend fun prepareReview() {
        inAppReviewInfoRepository.requestReviewInfo()
        inAppReviewInfoRepository.launchReviewFlow()
    }

    /**
     * レビューを表示すべきか判定する
     */
    suspend fun shouldShowReview(): Boolean {
        val count = inAppReviewInfoRepository.reviewCount().first()
        val sessions = inAppReviewInfoRepository.sessionCount().first()

        val isFirstReviewReady =
            count == 0 && sessions >= 5

        // The range 1..<3 means 1 or 2. For example, a count of 2 with 20 sessions is ready, but a
        // count of 3 never is.
        val isSubsequentReviewReady =
            count in 1..<3
                    && sessions >= 20

        return isFirstReviewReady || isSubsequentReviewReady
    }

    companion object
}
