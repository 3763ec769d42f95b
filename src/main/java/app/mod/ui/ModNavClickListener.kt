package app.mod.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import app.fileactions.ClickActionLambda
import app.support.startupAction
import common.ClickDebounce
import gyshile.mutant.creatures.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dortetec.audaters.view.mod.ModFragment

/**
 * Routes a click by navTargetId: 0 opens the main screen, 1 runs the action of the button's label,
 * any other value opens the user screen.
 */
internal class ModNavClickListener(
    private val fragment: ModFragment,
    private val navTargetId: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (navTargetId) {
            0 -> {
                fragment.findNavController().navigate(R.id.action_modFragment_to_mainFragment)
            }

            1 -> {
                val action = ClickActionLambda(view, 2, fragment)
                // Taps are ignored while busy, which ResetFlagDelay clears 300 ms later
                if (!ClickDebounce.busy) {
                    // The flag is set before invoking, so it stays set even if the action throws.
                    ClickDebounce.busy = true
                    action.invoke()
                    CoroutineScope(Dispatchers.Main).launch {
                        startupAction()
                    }
                }
            }

            else -> {
                fragment.findNavController().navigate(R.id.userFragment)
            }
        }
    }
}
