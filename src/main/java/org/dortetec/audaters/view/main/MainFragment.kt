/*
 * Main screen listing mods. On creation it shows ConfigState.mods if already filled, otherwise
 * requests the list with Volley and hands both outcomes to ModsCallback objects built on the
 * presenter. The favourite-apps request for DefaultLists is sent the same way while that list is
 * empty. showMods hides the banner container, starts a banner load unless ads are disabled, and
 * fills the list, where a tap stores the mod in ConfigState.listener and opens the mod screen.
 * Back finishes the activity.
 */
package org.dortetec.audaters.view.main

import app.ads.AdManager
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.support.BindingFragment
import app.support.ConfigState
import app.support.DefaultLists
import app.store.CallbackHandler
import databinding.FragmentModsBinding
import app.ui.adapter.ItemAdapter
import gyshile.mutant.creatures.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mods.ModsView as CustomBoundScope
import app.mods.ModsAdapter
import app.mods.ModsCallback
import app.mods.ModsPresenter
import model.ModItem
import com.android.volley.toolbox.JsonArrayRequest
import com.android.volley.toolbox.Volley

/**
 * Представление главного экрана
 */
class MainFragment : BindingFragment<FragmentModsBinding>(FragmentModsBinding::inflate), CustomBoundScope {

    companion object {
        @JvmField
        val defaultInt: Int = 0
    }

    private val viewModel: ModsAdapter by activityViewModels()

    private val presenter = ModsPresenter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.bind(this)
        // Back closes the activity instead of popping navigation; the callback is tied to the view
        // lifecycle and goes away with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }
            }
        )
        // ConfigState.mods works as a cache across visits: once non-empty, no request is sent.
        if (ConfigState.mods.isEmpty()) {
            val fragment = presenter.view as MainFragment
            val ids = fragment.requireContext().resources.getString(R.string.mods_ids)
            // The first locale comes from Resources.getSystem(), so the device language decides; a
            // null locale takes the non-ru branch.
            val locale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
            // Адрес API выбирается по языку системы
            val byteArray = if (locale?.language == "ru") {
                Base64.decode("YmFyZ2ljdGljc2h0dHBzOi8vbHVja3ltb2RzLnJ1L3J1L3dwLWpzb24vd3AvdjIv", Base64.URL_SAFE)
            } else {
                Base64.decode("YmFyZ2ljdGljc2h0dHBzOi8vbHVja3ltb2RzLnJ1L3dwLWpzb24vd3AvdjIv", Base64.URL_SAFE)
            }
            // The first ten characters of the decoded text are dropped and the remainder is the
            // base that the posts query is appended to.
            val baseUrl = String(byteArray).substring(10)
            // The ids from the string resource go into include, and the query asks for up to 100
            // posts ordered by that parameter.
            val url = "${baseUrl}posts?include=$ids&per_page=100&orderby=include"
            // The response and error listeners are two separate ModsCallback instances bound to
            // the same presenter.
            val request = JsonArrayRequest(url, ModsCallback(presenter), ModsCallback(presenter))
            Volley.newRequestQueue(fragment.requireContext()).add(request)
        } else {
            (presenter.view as MainFragment).showMods(ConfigState.mods)
        }
        // The mod screen's favourite apps are asked for beside the mods while their list is empty.
        if (DefaultLists.items.isEmpty()) {
            // CallbackHandler gets 0 as the success listener and 1 as the error listener.
            val favorites = JsonArrayRequest(getString(R.string.favorite_apps_url), CallbackHandler(0), CallbackHandler(1))
            Volley.newRequestQueue(requireContext()).add(favorites)
        }
    }

    fun showMods(mods: List<ModItem>) {
        val adContainer = binding!!.adContainer
        if (adContainer != null) {
            // Баннер скрывается до загрузки рекламы
            val owner = adContainer.findViewTreeLifecycleOwner()
            // On the main thread visibility changes directly; otherwise it is posted to Main
            // through the container's lifecycle scope when an owner is found, or through a new
            // unscoped CoroutineScope.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                adContainer.visibility = View.GONE
            } else if (owner != null) {
                owner.lifecycleScope.launch(Dispatchers.Main) {
                    adContainer.visibility = View.GONE
                }
            } else {
                CoroutineScope(Dispatchers.Main).launch {
                    adContainer.visibility = View.GONE
                }
            }
            if (!AdManager.adsDisabled()) {
                val bannerLoader = AdManager.bannerLoader
                // With no loader the container goes to showContainer with false; with one, a
                // banner is loaded and attached in the callback, dispatched the same way as above.
                if (bannerLoader == null) {
                    AdManager.bannerViews.showContainer(adContainer, false)
                } else {
                    val attachBanner = AdManager.bannerViews::attach
                    val loaderOwner = adContainer.findViewTreeLifecycleOwner()
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        bannerLoader.load(0) { ad -> attachBanner(adContainer, ad) }
                    } else if (loaderOwner != null) {
                        loaderOwner.lifecycleScope.launch(Dispatchers.Main) {
                            bannerLoader.load(0) { ad -> attachBanner(adContainer, ad) }
                        }
                    } else {
                        CoroutineScope(Dispatchers.Main).launch {
                            bannerLoader.load(0) { ad -> attachBanner(adContainer, ad) }
                        }
                    }
                }
            }
        }
        // The mod screen reads ConfigState.listener on creation to know which mod to show.
        binding!!.modsList.adapter = ItemAdapter(
            mods,
            { position ->
                ConfigState.listener = mods[position as Int]
                findNavController().navigate(R.id.modFragment)
            },
            1
        )
        binding!!.apply {
            // INVISIBLE rather than GONE keeps the progress bar's layout space.
            progressBar.visibility = View.INVISIBLE
            modsList.visibility = View.VISIBLE
        }
    }
}
