/*
 * Forwards a numeric callback value to the host's fragment as progress, truncating it to Int
 * first, so 42.9 becomes 42. A value that is not a Number throws ClassCastException.
 */
package app.mod.ui

import org.dortetec.audaters.view.mod.ModFragment

internal class ModProgressHandler(
  private val host: ModState,
  private val actionId: Int
) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    val intent = (value as Number).toInt()
    updateProgress(intent)
  }

  private fun updateProgress(intent: Int) {
    when (actionId) {
      0 -> (host.fragment as ModFragment).updateFractionProgress(intent)
      else -> (host.fragment as ModFragment).updateFractionProgress(intent)
    }
  }
}
