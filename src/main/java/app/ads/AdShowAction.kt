package app.ads

import android.app.Activity

/**
 * Wraps controller.showAd as a three-argument function so it can be passed as a value.
 */
class AdShowAction(private val controller: OpenAdController) : (Activity, (Any?) -> Any?, () -> Any?) -> Unit {

    override fun invoke(activity: Activity, callback: (Any?) -> Any?, action: () -> Any?) {
        controller.showAd(activity, callback, action)
    }
}
