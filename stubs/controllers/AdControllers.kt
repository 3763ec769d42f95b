// Stand-in for the ad mediation SDK's controllers, which are not available here. No ad network is
// configured, so no ad is ever available: showAd hands straight to its completion.
package controllers

import android.app.Activity
import android.view.View
import handlers.InterstitialAdHandler
import handlers.OpenAdHandler

/** Shows an app-open or interstitial ad through its handlers. */
open class OpenAdController(vararg val handlers: OpenAdHandler) {
    /** onShown gets true when an ad shows (false when none could); onDone runs after the ad. */
    open fun showAd(activity: Activity, onShown: (Any?) -> Any?, onDone: () -> Any?) {
        onDone()
    }
}

/** Loads interstitial ads through its handlers. */
class InterstitialAdController(vararg val handlers: InterstitialAdHandler)

/** Loads a banner and hands its view to onLoaded. */
interface BannerAdLoader {
    fun load(index: Int, onLoaded: (View) -> Unit)
}
