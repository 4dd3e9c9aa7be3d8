/*
 * Holds three values built once by ComposableLambdaKt.c, each wrapping one content function with
 * the key that function passes to ComposerKt.Q.
 */
package app.dialogs

import h0.ComposableLambdaKt

object RestorePurchaseSingletons {
    val firstContent = ComposableLambdaKt.c(764098285, false, RestorePurchaseFirstContent::content)

    val secondContent = ComposableLambdaKt.c(-1083926684, false, RestorePurchaseSecondContent::content)

    val thirdContent = ComposableLambdaKt.c(1106917778, false, RestorePurchaseThirdContent::content)
}
