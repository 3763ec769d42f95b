package app.locks

/**
 * Keys of the ads being shown ("INTER_AD", "OPEN_AD"). A new ad is tried only while it is empty.
 */
open class LockHolder {
    val lockedKeys: MutableSet<Any> = LinkedHashSet()
}
