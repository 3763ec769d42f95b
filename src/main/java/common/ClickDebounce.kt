package common

object ClickDebounce {
    /** Set while a click's action runs; ResetFlagDelay clears it. */
    var busy = false
}
