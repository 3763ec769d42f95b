package common

import app.support.DefaultLists

/**
 * What the mod screen lists under the mod: the favourite apps.
 */
object Recommendations {
    val mods: List<*>
        get() = DefaultLists.items
}
