/*
 * Coordinates interstitial and open ads, using the LockHolder lockedKeys set so that a new ad
 * starts only when no key is held. Each show method first checks that the set is empty, that ads
 * are not disabled and that its controllers are set. It then adds its key, shows an overlay on the
 * activity, and passes shown and done callbacks that remove the key again. When any check fails,
 * the follow-up runs at once: showInterstitial enqueues the caller's fragment callback on the view
 * model, and showOpenAd calls onComplete.
 */
package app.ads

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.callbacks.ComposedCallback
import app.fileactions.ClickActionLambda
import app.fileactions.DelegateCallLambda
import app.fileactions.ViewVisibilityKt
import app.locks.LockHolder
import controllers.BannerAdLoader
import controllers.InterstitialAdController
import controllers.OpenAdController

object AdManager : LockHolder() {
    var openAdShower: OpenAdController? = null
    var interstitialShower: OpenAdController? = null
    var interstitialLoader: InterstitialAdController? = null
    val noOpAction = ActionProvider.appConfigProvider
    /**
     * Both lazies are created on first use through the shared providers: activityLazy yields an
     * ActivityOverlayManager and hideLazy a ViewVisibilityKt.
     */
    val activityLazy: Lazy<Any> = lazy(ActionProvider.adsRepositoryProvider)
    val hideLazy: Lazy<Any> = lazy(ActionProvider.sharedStateProvider)
    var bannerLoader: BannerAdLoader? = null
    val bannerViews: ViewVisibilityKt
        get() = hideLazy.value as ViewVisibilityKt

    /** True while premium turns the ads off. */
    fun adsDisabled(): Boolean = noOpAction.invoke() as Boolean

    var adCounter = 1

    fun showInterstitial(activity: FragmentActivity, viewModel: ActionQueueViewModel, callback: (Fragment) -> Unit) {
        val dAction = DeferredAction(viewModel, callback, 0)
        // Starting from 1, successive calls set the counter to 2, 3, 1, 2, 3, because 4 wraps back
        // to 1. So the second, fifth, eighth and later calls reach the show branch; every other
        // call enqueues the callback directly.
        adCounter++
        if (adCounter >= 4) adCounter = 1
        if (adCounter < 1) adCounter = 1
        // Only every third call tries to show an interstitial
        if (adCounter % 3 == 0) {
            val shower = interstitialShower
            @Suppress("UNCHECKED_CAST")
            val keys = lockedKeys as MutableSet<Any>
            if (keys.isEmpty() && !(noOpAction.invoke() as Boolean) && shower != null) {
                // The key is added before showAd, so a second request made while this ad is up
                // takes the else path.
                keys.add("INTER_AD")
                val unlock = bind("INTER_AD", ActivityAction(2, this))
                val showOverlay = bind(activity, ActivityAction(1, activityLazy.value))
                val onShown = ComposedCallback(showOverlay, 4, ClickActionLambda(unlock, 0, dAction))
                val hideOverlay = bind(activity, ActivityAction(0, activityLazy.value))
                shower.showAd(activity, onShown, ClickActionLambda(ClickActionLambda(hideOverlay, 0, unlock), 0, dAction))
            } else {
                dAction.invoke()
            }
        } else {
            dAction.invoke()
        }
    }

    fun showOpenAd(activity: Activity, onComplete: () -> Any?) {
        val interstitial = interstitialShower
        val openAd = openAdShower
        @Suppress("UNCHECKED_CAST")
        val keys = lockedKeys as MutableSet<Any>
        // Both controllers are required, because the open-ad path also carries the interstitial
        // controller inside an AdShowAction.
        if (keys.isEmpty() && !(noOpAction.invoke() as Boolean) && interstitial != null && openAd != null) {
            keys.add("OPEN_AD")
            val showOverlay = bind(activity, ActivityAction(5, activityLazy.value))
            val hideOverlay = bind(activity, ActivityAction(4, activityLazy.value))
            val unlock = bind("OPEN_AD", ActivityAction(3, this))
            val unlockThenComplete = ClickActionLambda(unlock, 0, onComplete)
            val onShown = ComposedCallback(showOverlay, 4, unlockThenComplete)
            val onDone = ClickActionLambda(hideOverlay, 0, unlockThenComplete)
            val showAction = AdShowAction(interstitial)
            val delegate = DelegateCallLambda(showAction, activity, onShown, onDone)
            // The shown callback is composed with a DelegateCallLambda that holds the AdShowAction
            // over the interstitial controller, the activity, onShown and onDone.
            openAd.showAd(activity, ComposedCallback(showOverlay, 4, delegate), onDone)
        } else {
            onComplete.invoke()
        }
    }

    /** A no-argument function that calls action with value. */
    private fun bind(value: Any, action: (Any) -> Unit): () -> Any? = { action(value) }
}
