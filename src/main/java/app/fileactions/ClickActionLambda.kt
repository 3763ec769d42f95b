/*
 * Runs one of three click behaviours chosen by an integer mode. Mode 0 runs two no-argument
 * callbacks in order. Mode 1 passes the second target to a one-argument callback. Any other mode
 * treats the targets as a tapped TextView on a ModFragment. The label text then chooses what
 * happens: navigate to the subscription screen, show an interstitial with the fragment's modState
 * and a download, unpack or check ModAction, or open the mod file in another app through a content
 * URI.
 */
package app.fileactions

import android.content.Intent
import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.lifecycle.ModAction
import androidx.navigation.fragment.findNavController
import app.ads.AdManager
import app.support.DownloadsWriter
import gyshile.mutant.creatures.R
import org.dortetec.audaters.view.mod.ModFragment

class ClickActionLambda(
    private val firstTarget: Any,
    private val mode: Int,
    private val secondTarget: Any,
) : () -> Unit {
    override fun invoke() {
        // Modes 0 and 1 expect the targets to already be function values of the matching shape;
        // the casts are only checked when invoke runs.
        when (mode) {
            0 -> {
                (firstTarget as () -> Unit).invoke()
                (secondTarget as () -> Unit).invoke()
            }

            1 -> {
                (firstTarget as (Any?) -> Unit).invoke(secondTarget)
            }

            else -> {
                // Any mode other than 0 or 1, for example 2 or -1, lands here, so secondTarget
                // must be a ModFragment and firstTarget a TextView.
                val fragment = secondTarget as ModFragment
                val clickedText = (firstTarget as TextView).text
                // Branches compare the shown text against localized strings, so text that matches
                // none of them does nothing.
                when {
                    clickedText == fragment.getString(R.string.get_per_subscription) -> {
                        fragment.findNavController().navigate(R.id.subscriptionFragment)
                    }

                    clickedText == fragment.getString(R.string.download) -> {
                        // Download, unpack and check differ only in the ModAction passed with the
                        // activity and modState.
                        AdManager.showInterstitial(
                            fragment.requireActivity(),
                            fragment.modState,
                            ModAction.DOWNLOAD,
                        )
                    }

                    clickedText == fragment.getString(R.string.unpack) -> {
                        AdManager.showInterstitial(
                            fragment.requireActivity(),
                            fragment.modState,
                            ModAction.UNPACK,
                        )
                    }

                    clickedText == fragment.getString(R.string.check) -> {
                        AdManager.showInterstitial(
                            fragment.requireActivity(),
                            fragment.modState,
                            ModAction.CHECK,
                        )
                    }

                    clickedText == fragment.getString(R.string.open) -> {
                        val context = fragment.requireActivity()
                        val file = fragment.modState.file
                        // With no file in modState, tapping Open does nothing.
                        if (file != null) {
                            val savedUri = DownloadsWriter.savedUris
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                // content:// URI for the file under the app's configured provider roots
                                val fileProviderUri = FileProvider.getUriForFile(
                                    context,
                                    "gyshile.mutant.creatures.provider",
                                    file,
                                )
                                type = ".mcpack"
                                // Read permission on the content URI lets the receiving app open
                                // the file.
                                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                putExtra(Intent.EXTRA_STREAM, fileProviderUri)
                                // The MIME type is looked up from the URI's file extension,
                                // falling back to text/plain when no mapping exists.
                                setDataAndType(
                                    fileProviderUri,
                                    MimeTypeMap.getSingleton()
                                        .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(fileProviderUri.toString()))
                                        ?: "text/plain",
                                )
                                // Naming a package limits which app can receive the intent.
                                setPackage("com.mojang.minecraftpe")
                            }
                            context.startActivity(Intent.createChooser(intent, "Open with"))
                        }
                    }
                }
            }
        }
    }
}
