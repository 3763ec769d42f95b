package common

import e5.t_2

object Coroutines {
    /** The click debounce flag, held in e5.t_2.g. */
    var busy: Boolean
        get() = t_2.g
        set(value) {
            t_2.g = value
        }
}
