/*
 * One callable whose kind decides what invoke does with its argument. Kinds 0 and 4 call hide on
 * the ActivityOverlayManager receiver for the given activity, and kinds 2 and 3 remove the
 * argument from the AdManager receiver's locked keys. All other kinds call show. The receiver must
 * match the kind, or the cast throws.
 */
package app.ads

import android.app.Activity
import app.fileactions.ActivityOverlayManager
import app.locks.LockHolder

class ActivityAction(private val kind: Int, private val receiver: Any) : Function1<Any, Unit> {

    fun dispatchActivity(activity: Activity) {
        when (kind) {
            0 -> (receiver as ActivityOverlayManager).hide(activity)
            1 -> (receiver as ActivityOverlayManager).show(activity)
            4 -> (receiver as ActivityOverlayManager).hide(activity)
            else -> (receiver as ActivityOverlayManager).show(activity)
        }
    }

    /**
     * Removing the key clears the lock that showInterstitial or showOpenAd added, so the next ad
     * request finds the set empty and may show again.
     */
    fun unlockOrRemove(value: Any) {
        val holder: LockHolder = receiver as AdManager
        @Suppress("UNCHECKED_CAST")
        val set = holder.lockedKeys as MutableSet<Any>
        set.remove(value)
    }

    override operator fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val activity = value as Activity
                return dispatchActivity(activity)
            }
            1 -> {
                val activity = value as Activity
                return dispatchActivity(activity)
            }
            2 -> {
                return unlockOrRemove(value)
            }
            3 -> {
                return unlockOrRemove(value)
            }
            4 -> {
                val activity = value as Activity
                return dispatchActivity(activity)
            }
            else -> {
                val activity = value as Activity
                return dispatchActivity(activity)
            }
        }
    }
}
