/*
 * Holds shared composable lambda instances, each created once through composableLambdaInstance
 * with a fixed key. Each key matches the key its body passes to traceEventStart. getLambda_1
 * returns the clock label and getLambda_2 the calendar label, so callers get the same instance on
 * every call.
 */
package studyrecord.phone

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletons {
  /**
   * The false argument passes no tracking flag, and ClockIconComposable is the body that runs when
   * this instance is invoked.
   */
  private val lambda_1: Function2<Composer, Int, Any?> =
      composableLambdaInstance(1657456267, false, ClockIconComposable)

  private val lambda_2: Function2<Composer, Int, Any?> =
      composableLambdaInstance(-1757271296, false, CalendarIconComposable)

  private val lambda_3: Function2<Composer, Int, Any?> =
      composableLambdaInstance(-266689157, false, SpacingComposable)

  fun getLambda_1(): Function2<Composer, Int, Any?> = lambda_1

  fun getLambda_2(): Function2<Composer, Int, Any?> = lambda_2
}
