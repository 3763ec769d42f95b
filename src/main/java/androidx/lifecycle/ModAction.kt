package androidx.lifecycle

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.mod.ui.ModProgressHandler
import app.mod.ui.ModStatusAction
import app.support.RetryHelper
import gyshile.mutant.creatures.R
import org.dortetec.audaters.view.mod.ModFragment

/**
 * The mod screen's steps that run once the interstitial gate lets them: DOWNLOAD opens the file
 * list, UNPACK and CHECK show a progress run whose end moves the label on.
 */
enum class ModAction : (Fragment) -> Unit {
    DOWNLOAD, UNPACK, CHECK;

    override fun invoke(fragment: Fragment) {
        val state = (fragment as ModFragment).modState
        // Mask 7 takes the default random delay, step count and start action in place of 0L, 0, null.
        when (this) {
            DOWNLOAD -> fragment.findNavController().navigate(R.id.filesFragment)
            UNPACK -> RetryHelper.retryLaunch(0L, 0, null, ModProgressHandler(state, 1), ModStatusAction(state, 1), 7)
            CHECK -> RetryHelper.retryLaunch(0L, 0, null, ModProgressHandler(state, 0), ModStatusAction(state, 0), 7)
        }
    }
}
