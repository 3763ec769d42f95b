/*
 * Defers a call that passes activityInfo, launcher and a ClickActionLambda callback to the
 * delegate's show until invoked.
 */
package app.fileactions

import app.actions.ActivityShowAction
import launcher.Launcher

class DelegateCallLambda(
    private val delegate: ActivityShowAction,
    private val activityInfo: Any,
    private val launcher: Launcher,
    private val callback: ClickActionLambda,
) : () -> Unit {
    override fun invoke() {
        delegate.show(activityInfo, launcher, callback)
    }
}
