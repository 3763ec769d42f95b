/*
 * Handles a mod-screen callback chosen by actionType. The value 0 opens the payload's link in a
 * viewing activity, and any other value may start a mod download. The download path sets
 * ConfigState flags, resets progress to 0 and runs ModDownloadCoroutine on the Downloads scope.
 */
package app.mod.ui

import android.content.Intent
import android.net.Uri
import app.support.ConfigState
import common.Downloads
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.dortetec.audaters.network.models.FavoriteApp
import org.dortetec.audaters.view.mod.ModFragment

internal class ModActionHandler(
  private val fragment: ModFragment,
  private val actionType: Int
) : (Any?) -> Unit {

  override fun invoke(payload: Any?) {
    when (actionType) {
      0 -> {
        // The payload must be a FavoriteApp here, and any other type throws ClassCastException.
        val link = payload as FavoriteApp
        val state = fragment.modState
        val intent = Intent("android.intent.action.VIEW", Uri.parse(link.url))
        (state.fragment as ModFragment).requireContext().startActivity(intent)
      }

      else -> {
        val shouldDownload = payload as Boolean
        if (shouldDownload && !ConfigState.isDebug && ConfigState.handler != null) {
          val state = fragment.modState
          val activity = fragment.requireActivity()
          ConfigState.isEnabled = false
          // Once isDebug is true the guard above fails, so later calls skip the download while it
          // stays set.
          ConfigState.isDebug = true
          val modInfo = ConfigState.handler!!
          val url = modInfo.url
          (state.fragment as ModFragment).updateFractionProgress(0)
          Downloads.scope.launch {
            ModDownloadCoroutine(activity, url, modInfo, state)
          }
        }
      }
    }
  }
}
