/*
 * Holds four composable lambdas as vals of one object, so each lambda is created once and reused;
 * two are list-item lambdas and two are modal lambdas.
 */
package schoolbook.viewmodel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

object ComposableSingletons {
    val itemLambda1: @Composable LazyItemScope.() -> Unit = { showSchoolbookSelectNotice() }
    val itemLambda2: @Composable LazyItemScope.() -> Unit = { showSchoolbookSelectNotice() }
    val modalLambda3: @Composable () -> Unit = { showCreateDefaultSchoolBookContent() }
    /**
     * Differs from modalLambda3 only by passing appTest = true.
     */
    val modalLambda4: @Composable () -> Unit = { showCreateDefaultSchoolBookContent(appTest = true) }
}
