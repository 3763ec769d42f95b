/*
 * Holds one favorite app entry as three strings: name, url and img.
 */
package org.dortetec.audaters.network.models

data class FavoriteApp(
    val name: String,
    val url: String,
    val img: String
)
