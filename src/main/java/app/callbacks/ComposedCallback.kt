package app.callbacks

/**
 * The callback an ad's show call gets: with true (the ad showed) it runs first, otherwise (no ad
 * could show) second. Kind 4 is the only kind built.
 */
class ComposedCallback(private val first: Any, val kind: Int, private val second: Any) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(shown: Any?): Any? {
        return if (shown == true) (first as () -> Any?).invoke() else (second as () -> Any?).invoke()
    }
}
