/*
 * Maps an integer kind to what invoke returns: kind 0 builds a new ViewVisibilityKt, kind 1 reads
 * AdSettings.adsDisabled(), kind 2 builds a new ActivityOverlayManager, and every other kind
 * returns Unit. The companion keeps one shared instance for each kind from 0 to 5.
 */
package app.ads

import app.fileactions.ActivityOverlayManager
import app.fileactions.ViewVisibilityKt
import app.support.AdSettings

class ActionProvider(private val kind: Int) : () -> Any {

    companion object {
        val sharedStateProvider: ActionProvider = ActionProvider(0)
        val appConfigProvider: ActionProvider = ActionProvider(1)
        val adsRepositoryProvider: ActionProvider = ActionProvider(2)
        val unitProvider: ActionProvider = ActionProvider(3)
        @JvmField val DEFAULT_ON_START: ActionProvider = ActionProvider(4)
        @JvmField val DEFAULT_ON_RETRY: ActionProvider = ActionProvider(5)
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> ViewVisibilityKt()
            1 -> AdSettings.adsDisabled()
            2 -> ActivityOverlayManager()
            else -> Unit
        }
    }
}
