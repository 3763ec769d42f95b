package app.mod.ui

import androidx.fragment.app.Fragment
import app.ads.ActionQueueViewModel
import java.io.File
import org.dortetec.audaters.view.mod.ModFragment

/**
 * The mod screen's action queue. It knows the screen it is bound to and holds the downloaded file.
 */
class ModState : ActionQueueViewModel() {
    var fragment: Fragment? = null
    var file: File? = null

    fun bind(fragment: ModFragment) {
        this.fragment = fragment
        super.bind(fragment)
    }
}
