package app.support

import java.io.File
import kotlin.jvm.internal.Ref

suspend fun PendingDownloadWatcher(uri: String, downloaded: Ref.LongRef, post: suspend (File?) -> Unit) {
    var old = -1L

    // gives up on the download once its progress has not moved for 7 seconds
    while (DownloadsWriter.savedUris.contains(uri)) {
        val newVal = downloaded.element

        // old starts at -1, so a count of zero still counts as progress on the first pass. Each
        // rise waits 7000 ms.
        if (old < newVal) {
            old = newVal
            kotlinx.coroutines.delay(7000)
            continue
        }

        if (DownloadsWriter.savedUris.contains(uri)) {
            DownloadsWriter.savedUris.remove(uri)

            post(
                null
            )
        }
    }
}

/** DownloadsWriter.awaitCancel: PendingDownloadWatcher over the shared byte counter; returns what it posts. */
class DownloadWatch {
    suspend operator fun invoke(uri: String): File? {
        var file: File? = null
        // A count left by an earlier download is not taken for this one's progress
        DownloadsWriter.downloaded.element = 0
        PendingDownloadWatcher(uri, DownloadsWriter.downloaded) { file = it }
        return file
    }
}
