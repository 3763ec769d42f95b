/*
 * Downloads a mod file in the background while reporting progress, then stores the result in
 * modState and updates the fragment's message. When a URL is given, the function records it in
 * DownloadsWriter.savedUris and suspends until either the IO download job or the cancel wait
 * finishes, whichever comes first. A null URL skips all of this and leaves the file null.
 */
package app.mod.ui

import android.Manifest
import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat
import model.ModFileItem
import app.support.DownloadsWriter
import gyshile.mutant.creatures.R
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.dortetec.audaters.view.mod.ModFragment

internal suspend fun CoroutineScope.ModDownloadCoroutine(
  activity: Activity,
  urlToDownload: String?,
  modInfo: ModFileItem,
  modState: ModState
) {
  // Reports the download progress to the fragment on the main thread
  val onProgress: suspend (Int) -> Unit = { progress ->
    launch(Dispatchers.Main) {
      (modState.fragment as ModFragment).updateFractionProgress(progress)
    }
  }
  val mod = if (urlToDownload != null) {
    DownloadsWriter.savedUris.add(urlToDownload)
    val scope = CoroutineScope(coroutineContext)
    var downloaded: File? = null
    if (Build.VERSION.SDK_INT < 30) {
      val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
      val requestCode = 101
      // The permission request is not awaited, so the download starts whatever the user answers.
      ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
    // Prefixing the current nanotime to the mod name gives a name that changes from call to call.
    val longString = System.nanoTime().toString() + modInfo.name
    suspendCoroutine<File?> { continuation ->
      val resumeWithFile: suspend (File?) -> Unit = { file -> continuation.resume(file) }
      // Both jobs call finishOnce, and a continuation resumed twice throws IllegalStateException.
      // The flag lets only the first call go through.
      val atomicBoolean = AtomicBoolean(false)
      // Only the first job that finishes resumes the caller
      val finishOnce: suspend (File?) -> Unit = { file ->
        if (atomicBoolean.compareAndSet(false, true)) {
          resumeWithFile(file)
        }
      }
      scope.launch(Dispatchers.IO) {
        downloaded = DownloadsWriter.download(urlToDownload, activity, longString, onProgress)
        finishOnce(downloaded)
      }
      scope.launch {
        DownloadsWriter.awaitCancel(urlToDownload)
        // If the cancel wait ends first, the result is whatever downloaded holds at that moment,
        // which is null unless the download has already assigned it.
        finishOnce(downloaded)
      }
    }
  } else {
    null
  }

  modState.file = mod
  // The label moves on to unpack, or back to download when no file came.
  launch(Dispatchers.Main) {
    val fragment = modState.fragment as ModFragment
    fragment.showMessage(fragment.getString(if (mod != null) R.string.unpack else R.string.download))
  }
}
