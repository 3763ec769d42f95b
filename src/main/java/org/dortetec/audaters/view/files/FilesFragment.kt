/*
 * Shows the files of the mod held in ConfigState.listener as a list; a tap stores that file in
 * ConfigState.handler, sets a flag on the previous back stack entry and pops back to it. When
 * listener is null no adapter is set and the list stays empty.
 */
package org.dortetec.audaters.view.files

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.support.BindingFragment
import app.support.ConfigState
import databinding.FragmentFilesBinding
import app.ui.adapter.DefaultAdapter
import app.ui.adapter.ItemAdapter

/**
 * Класс, реализующий представление списка файлов
 */
class FilesFragment : BindingFragment<FragmentFilesBinding>(FragmentFilesBinding::inflate) {

    companion object {
        @JvmField
        val defaultInt: Int = 0
    }

    private val viewModel: DefaultAdapter by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.bind(this)
        val mod = ConfigState.listener
        if (mod != null) {
            // Any earlier file choice is dropped first, so after this point handler is set only by
            // a tap on this list.
            ConfigState.handler = null
            ConfigState.isEnabled = false
            // The click callback receives the row position untyped and casts it to Int to index
            // mod.files.
            binding!!.filesList.adapter = ItemAdapter(
                mod.files,
                { position ->
                    ConfigState.handler = mod.files[position as Int]
                    // The mod screen is shown again with ConfigState.handler holding the tapped
                    // file, and "downloading_tag" tells it to start the download.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("downloading_tag", true)
                    findNavController().popBackStack()
                },
                0
            )
        }
    }
}
