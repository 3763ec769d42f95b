package app.support

import android.app.Activity
import android.os.Build
import android.webkit.MimeTypeMap
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import kotlin.jvm.internal.Ref

suspend fun DownloadFile(uri: String, context: Activity, fileName:String, downloaded: Ref.LongRef, update: suspend (Long, Long) -> Unit, post: suspend (File?) -> Unit) {
    var totalFileSize: Long
    var stream: InputStream? = null
    var op: OutputStream? = null

    try {
        var url = URL(uri)
        var urlConnection = url.openConnection()
        urlConnection.connect()

        // getContentLengthLong needs API 24. Both forms give -1 when the server sends no length.
        totalFileSize = if (Build.VERSION.SDK_INT >= 24) {
            urlConnection.getContentLengthLong()
        } else {
            urlConnection.getContentLength().toLong()
        }

        // ext is the text after the last dot, or the whole name when there is none.
        val ext = fileName.split('.').last()
        stream = url.openStream()
        // Extensions without a known MIME type are stored as generic binary files.
        op = DownloadsWriter.createDownloadStream(context, fileName, MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext) ?: "application/octet-stream")
        val data = ByteArray(1024 * 8)
        var count = stream.read(data)
        var actualFileSize = 0L

        // a download stays active only while its url is kept in savedUris
        while (count >= 0 && DownloadsWriter.savedUris.contains(uri)) {
            op?.write(data, 0, count)
            actualFileSize += count
            // downloaded holds the running byte total for readers outside this loop.
            downloaded.element = actualFileSize
            // update gets bytes so far and the total, which may be -1.
            update(actualFileSize, totalFileSize)
            count = stream.read(data)
        }

        // the streams are closed whether the download finished or was cancelled midway
        op?.close()
        stream.close()

        // Removing the uri marks the result as delivered, so post runs at most once per
        // registration.
        if (DownloadsWriter.savedUris.contains(uri)) {
            DownloadsWriter.savedUris.remove(uri)

            post(
                try {
                    File(DownloadsWriter.buildDownloadPath(context, fileName))
                } catch (e: Exception) {
                    null
                }
            )
        }
    } catch (e: Exception) {
        // A failure skips the closes above, so the streams are closed here.
        runCatching { op?.close() }
        runCatching { stream?.close() }
        // Any failure posts null, but only while the uri is still registered.
        if (DownloadsWriter.savedUris.contains(uri)) {
            DownloadsWriter.savedUris.remove(uri)

            post(
                null
            )
        }
    }
}

/** DownloadsWriter.download: DownloadFile over the shared byte counter; returns the file it posts. */
class FileDownload {
    suspend operator fun invoke(uri: String, context: Activity, fileName: String, onProgress: suspend (Int) -> Unit): File? {
        var file: File? = null
        // Percent of the length the server sent, none when it sent no length
        DownloadFile(uri, context, fileName, DownloadsWriter.downloaded, { done, total -> if (total > 0) onProgress((done * 100 / total).toInt()) }, { file = it })
        return file
    }
}
