package launcher

/** The callback that hears whether an ad showed. */
typealias Launcher = (Any?) -> Any?
