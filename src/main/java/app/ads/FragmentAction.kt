/*
 * A two-argument callable that serves as a visibility setter or a queued fragment action. Kind 0
 * casts its arguments to a ViewGroup and a Boolean for ViewVisibilityKt.setViewVisibility. Every
 * other kind casts the first argument to a Fragment and hands it to the stored target. It always
 * returns Unit.
 */
package app.ads

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.fileactions.ViewVisibilityKt

class FragmentAction(private val kind: Int, private val target: Any) : (Any?, Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    fun dispatchFragment(fragment: Fragment) {
        // Both branches make the same call, so kinds 1 and 2 behave alike.
        when (kind) {
            1 -> (target as (Fragment) -> Any?).invoke(fragment)
            else -> (target as (Fragment) -> Any?).invoke(fragment)
        }
    }

    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                val viewGroup = first as ViewGroup
                val flag = second as Boolean
                ViewVisibilityKt.setViewVisibility(viewGroup, flag)
                return Unit
            }
            1 -> {
                val fragment = first as Fragment
                dispatchFragment(fragment)
                return Unit
            }
            else -> {
                val fragment = first as Fragment
                dispatchFragment(fragment)
                return Unit
            }
        }
    }
}
