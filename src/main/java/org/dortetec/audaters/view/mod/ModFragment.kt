/*
 * Mod detail screen: fills title, HTML description, image and download button from
 * ConfigState.listener, and shows a recommendations list unless ads are off. A download is started
 * from the download button's ModNavClickListener or from the "downloading_tag" value the file list
 * sets in this back stack entry, both built with this fragment and 1. showMessage, showSnackbar
 * and updateFractionProgress update the screen and do nothing once the fragment is no longer
 * added. Tearing down the view cancels Downloads.scope and resets the shared download state.
 */
package org.dortetec.audaters.view.mod

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.s0_2
import androidx.navigation.fragment.findNavController
import app.mod.ui.ModActionHandler
import app.mod.ui.ModNavClickListener
import app.support.AdSettings
import app.support.BindingFragment
import app.support.ConfigState
import app.support.DownloadsWriter
import common.Downloads
import app.support.HtmlImageGetter
import common.Recommendations
import databinding.ModBinding
import app.ui.adapter.ItemAdapter
import gyshile.mutant.creatures.R
import imageloader.ImageLoader
import imageloader.ImageRequestBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import mod.ModPresenter
import app.mod.ui.ModState
import mod.ModView
import com.google.android.material.snackbar.Snackbar

/**
 * Представление, отображающее карточку мода и список избранных приложений
 */
class ModFragment : BindingFragment<ModBinding>(ModBinding::inflate), ModView {

    companion object {
        @JvmField
        val defaultInt: Int = 0
    }

    private val viewModel: ModState by activityViewModels()

    val modState: ModState
        get() = viewModel

    private val presenter = ModPresenter(this)

    /**
     * This also runs when another destination replaces this view, such as the file list, not only
     * when the fragment is destroyed.
     */
    override fun onDestroyView() {
        // Остановка загрузок и сброс состояния экрана мода
        Downloads.scope.cancel()
        // A running download's copy loop stops once its url leaves savedUris
        DownloadsWriter.savedUris.clear()
        // isDebug and handler are cleared so the next visit starts with no chosen file.
        ConfigState.isDebug = false
        ConfigState.handler = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.bind(this)
        binding!!.downloadButton.setOnClickListener(ModNavClickListener(this, 1))
        binding!!.backButton.setOnClickListener { findNavController().popBackStack() }

        // The file list sets "downloading_tag" to true in this back stack entry when a file is
        // picked, which starts its download. Observing with viewLifecycleOwner stops once the view
        // is destroyed.
        val savedStateHandle = findNavController().currentBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<Boolean>("downloading_tag")?.observe(viewLifecycleOwner) { start ->
            ModActionHandler(this, 1).invoke(start)
        }

        // Recommendations appear only when the user is not ad-free and the list is non-empty; a
        // tap on one runs ModActionHandler with 0.
        if (!AdSettings.isAdFree() && Recommendations.mods.isNotEmpty()) {
            binding!!.otherModsList.adapter = ItemAdapter(
                Recommendations.mods,
                ModActionHandler(this, 0),
                2
            )
        } else {
            binding!!.otherModsTitle.visibility = View.GONE
            binding!!.otherModsList.visibility = View.GONE
        }

        val mod = ConfigState.listener
        if (mod != null) {
            // presenter.view is cast back to ModFragment, which holds because the presenter is
            // built with this fragment.
            val fragment = presenter.view as ModFragment
            val premiumColor = ResourcesCompat.getColor(fragment.resources, R.color.prem_color, null)
            val modBinding = fragment.binding!!
            modBinding.title.text = mod.name
            modBinding.toolbarTitle.text = mod.name
            val description = modBinding.description
            description.isClickable = false
            // Images inside the description are fetched by HtmlImageGetter on the fragment's
            // lifecycleScope; a null description renders as empty text.
            val imageGetter = HtmlImageGetter(description, s0_2.x, fragment.lifecycleScope)
            description.text = HtmlCompat.fromHtml(
                mod.description ?: "",
                HtmlCompat.FROM_HTML_MODE_COMPACT,
                imageGetter,
                null
            )
            val imageUrl = mod.imageUrl
            val image = modBinding.modImage
            // An empty imageUrl is never loaded; a request with a null source and the placeholder
            // resource is used instead.
            if (imageUrl.isEmpty()) {
                val picasso = ImageLoader.getInstance()
                ImageRequestBuilder(picasso, null, R.drawable.mod_placeholder).into(image)
            } else {
                val request = ImageLoader.getInstance().load(imageUrl)
                request.placeholderResId = R.drawable.mod_placeholder
                request.into(image)
            }
            val downloadButton = modBinding.downloadButton
            if (mod.files.isEmpty()) {
                // INVISIBLE keeps the button's space; showMessage can make it visible again.
                downloadButton.visibility = View.INVISIBLE
            }
            // Мод доступен только по подписке
            if (mod.isPremium && !AdSettings.isAdFree()) {
                // Text, text colour and background all switch to the premium style.
                downloadButton.text = fragment.getString(R.string.get_per_subscription)
                downloadButton.setTextColor(premiumColor)
                modBinding.downloadBackground.setBackgroundColor(premiumColor)
            }
        } else {
            val fragment = presenter.view as ModFragment
            val message = fragment.requireContext().getString(R.string.mod_error)
            // Without a mod only a snackbar is shown; title, image and button keep their layout
            // defaults.
            fragment.showSnackbar(message)
        }

        if (AdSettings.isAdFree()) {
            // The premium button is shown, leading to the subscription screen, only when isAdFree
            // is true.
            binding!!.premiumButton.visibility = View.VISIBLE
            binding!!.premiumButton.setOnClickListener { findNavController().navigate(R.id.subscriptionFragment) }
        }
    }

    fun showMessage(message: String) {
        // Calls arriving after the fragment is detached return before binding is touched.
        if (!isAdded) return
        binding!!.apply {
            progressBar.visibility = View.INVISIBLE
            progressText.visibility = View.INVISIBLE
            downloadButton.text = message
            downloadButton.visibility = View.VISIBLE
        }
    }

    fun showSnackbar(message: String) {
        if (isAdded) {
            Snackbar.make(binding!!.rootLayout, message, Snackbar.LENGTH_LONG).show()
        }
    }

    fun updateFractionProgress(progress: Int) {
        if (!isAdded) return
        // Switching to Main lets updateFractionProgress be called from any thread. The coroutine
        // belongs to the fragment's lifecycle, not the view's.
        lifecycleScope.launch(Dispatchers.Main) {
            binding!!.apply {
                progressBar.visibility = View.VISIBLE
                progressText.visibility = View.VISIBLE
                // The value is shown as given, e.g. 42 becomes "42%", with no clamping.
                progressText.text = "$progress%"
            }
        }
    }
}
