package app.actions

import android.app.Activity

/**
 * Shows an ad over an activity: onShown hears whether it showed, onDone runs after it.
 */
interface ActivityShowAction : (Activity, (Any?) -> Any?, () -> Any?) -> Unit {
    fun show(activity: Any, onShown: (Any?) -> Any?, onDone: () -> Any?) = invoke(activity as Activity, onShown, onDone)
}
