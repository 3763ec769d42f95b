/*
 * Downloads an image for a placeholder, sizes it to the screen width and passes the drawable to
 * SetTextContinuation on the main thread; ImageLoadContinuation runs it for HtmlImageGetter.
 */
package app.support

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

suspend fun LoadImage(imageUrl: String, container: HtmlImageGetter, imageView: PlaceholderDrawable) {
    // a failed download still produces an (empty) drawable
    val bitmap: Bitmap? =
        try {
            URL(imageUrl).run {
                openConnection()
                openStream().use { BitmapFactory.decodeStream(it) }
            }
        } catch (e: Exception) {
            null
        }

    val drawable = BitmapDrawable(container.resources, bitmap)
    // Width leaves 150 pixels of margin and height keeps the bitmap's aspect ratio: a 1080-pixel
    // screen gives width 930, and a 400x200 image then gets height 465.
    var width = Resources.getSystem().displayMetrics.widthPixels - 150
    var height = (width / (drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight)).toInt()

    // Right and bottom are width and height rather than offsets, so the drawable spans from (10,
    // 20) to that corner.
    drawable.setBounds(10, 20, width, height)
    imageView.drawable = drawable
    imageView.setBounds(10, 20, width, height)

    withContext(Dispatchers.Main, SetTextContinuation(container, drawable, null) as suspend CoroutineScope.() -> Unit)
}

/** The image load HtmlImageGetter launches for one placeholder. */
class ImageLoadContinuation(
    private val url: String,
    private val getter: HtmlImageGetter,
    private val placeholder: PlaceholderDrawable,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LoadImage(url, getter, placeholder)
}
