package databinding

/**
 * The mod screen's binding under the name ModFragment gives it.
 */
typealias ModBinding = org.dortetec.audaters.databinding.FragmentModBinding
