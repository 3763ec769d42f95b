/*
 * A serializable function object that, when invoked with an activity, asks its AdManager target to
 * show an open ad, with the no-op unit provider as the completion callback. Equality compares only
 * the target, and hashCode mixes the target's hash with fixed constants, so callbacks on the same
 * target are equal and hash alike.
 */
package app.ads

import android.app.Activity
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection
import java.io.Serializable

class ActivityCallback(adManager: AdManager) : (Activity) -> Unit, FunctionBase<Unit>, Serializable {

    val target: Any = adManager

    override val arity: Int
        get() = 1

    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is ActivityCallback) {
            false
        } else {
            val callback = other
            if (!(target == callback.target)) {
                false
            } else {
                AdManager::class.java == AdManager::class.java
            }
        }
    }

    override fun hashCode(): Int {
        val value: Any? = this.target
        val targetHash = (value?.hashCode() ?: 0) * 31
        return (((((AdManager::class.java.hashCode() + targetHash) * 31 + 664508778) * 31 + 1648325700) * 31 + 1237) * 31 + 1) * 31 + 0
    }

    override fun toString(): String {
        return Reflection.renderLambdaToString(this)
    }

    override fun invoke(activity: Activity) {
        (this.target as AdManager).showOpenAd(activity, ActionProvider.unitProvider)
    }
}
