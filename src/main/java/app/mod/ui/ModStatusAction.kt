/*
 * Runs a status update on the mod screen chosen by actionId. The value 0 may navigate to the
 * rating screen and then shows the open message, and any other value shows the check message.
 */
package app.mod.ui

import androidx.navigation.fragment.findNavController
import gyshile.mutant.creatures.R
import org.dortetec.audaters.view.mod.ModFragment

internal class ModStatusAction(
  private val host: ModState,
  private val actionId: Int
) : () -> Unit {

  override fun invoke() {
    refreshStatus()
  }

  private fun refreshStatus() {
    when (actionId) {
      0 -> {
        val context = host.fragment as ModFragment
        // Sends about a third of the users to the rating screen
        if (Math.random() < 0.3333333432674408) {
          context.findNavController().navigate(R.id.action_modFragment_to_ratingFragment)
        }
        // The open message is shown whether or not the navigation above ran.
        context.showMessage(context.getString(R.string.open))
      }
      else -> {
        val fragment = host.fragment as ModFragment
        val message = fragment.getString(R.string.check)
        fragment.showMessage(message)
      }
    }
  }
}
