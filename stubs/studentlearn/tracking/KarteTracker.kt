// Stand-in for the KARTE marketing SDK's event tracker (the SDK is not served): events the app
// hands it are dropped; nothing is sent.
package tracking

import jp.ellanix.tara.core.logger.KarteEvent
import jp.ellanix.tara.core.logger.KarteParam

object KarteTracker {
    fun track(event: KarteEvent) = Unit

    fun trackWithParams(event: KarteEvent, params: Map<KarteParam, String>) = Unit
}
