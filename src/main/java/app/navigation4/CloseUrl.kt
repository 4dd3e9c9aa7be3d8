package app.navigation4

import java.net.URI

/**
 * @receiver URI to inspect
 * @param onClose callback invoked when the URI contains "landenix/close"
 *
 * @return `true` when [onClose] has been invoked
 */
fun URI.runOnLandenixClose(onClose: () -> Unit): Boolean {
  // Matches anywhere in the full URI string, including query or fragment.
  val closeDetected = toString().contains("landenix/close")
  if (closeDetected) {
    onClose()
  }
  return closeDetected
}
