/*
 * Builds a Json instance with three boolean settings applied in its builder block.
 */
package app.network2

import Ee.Json

object JsonModule {
  fun createJson(): Json {
    return Json {
      e(true)
      d(false)
      c(true)
    }
  }
}
