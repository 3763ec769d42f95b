/*
 * Adapts an OpenAdController to ActivityShowAction by passing the activity, callback and action
 * straight to its showAd.
 */
package app.ads

import android.app.Activity
import app.actions.ActivityShowAction
import controllers.OpenAdController

class AdShowAction(private val controller: OpenAdController) : ActivityShowAction {

    override fun invoke(activity: Activity, callback: (Any?) -> Any?, action: () -> Any?) {
        controller.showAd(activity, callback, action)
    }
}
