/*
 * Shows the library's collections in a vertical list and lets the user open, rename or delete each
 * one. The adapter is built once in onCreate and outlives view recreation, while the binding
 * exists only between onCreateView and onDestroyView. onViewCreated attaches the adapter, then
 * observes the view model's localCollections, feeding each list to the adapter and toggling the
 * empty placeholder. Rename and delete go through dialogs whose confirm callbacks call the view
 * model and report the result with a toast.
 */
package id.selsaro.plus.ui.component.main.library.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import id.selsaro.plus.R
import id.selsaro.plus.databinding.FragmentCollectionBinding
import id.selsaro.plus.ui.adapter.CollectionAdapter
import id.selsaro.plus.ui.component.main.library.LibraryViewModel
import id.selsaro.plus.ui.dialog.DialogConfirm
import id.selsaro.plus.ui.dialog.DialogInput
import id.selsaro.plus.ui.sheet.SheetCollectionCase
import id.selsaro.plus.utils.Extension.makeToast

@AndroidEntryPoint
class CollectionFragment: Hilt_CollectionFragment() {
    private var _binding: FragmentCollectionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    private val viewModel: LibraryViewModel by viewModels()
    private lateinit var collectionAdapter: CollectionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The click callback receives a pair of click type and collection item; only the item's
        // name is passed on to identify the collection.
        collectionAdapter = CollectionAdapter {
            when(it.first) {
                CollectionAdapter.Companion.ClickType.DETAILS -> {
                    val scc = SheetCollectionCase(it.second.name)
                    scc.show(childFragmentManager, "SheetCollectionCase")
                }
                CollectionAdapter.Companion.ClickType.EDIT -> showEditDialog(it.second.name)
                CollectionAdapter.Companion.ClickType.DELETE -> showDeleteDialog(it.second.name)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCollectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
        // binding is never touched after it is cleared.
        viewModel.localCollections.observe(viewLifecycleOwner) {
            collectionAdapter.setData(it)
            // An empty list shows the placeholder, and any non-empty list hides it again.
            binding.llEmpty.root.isVisible = it.isEmpty()
        }
    }

    private fun showEditDialog(name: String) {
        DialogInput(requireActivity()).apply {
            titleText = getString(R.string.edit_collection)
            inputText = name
            inputHint = getString(R.string.collection_name)
            confirmText = getString(R.string.save)
            // The old name identifies the collection and the trimmed input becomes the new name.
            onConfirmClick = {
                viewModel.updateCollection(name, it.trim().toString()) {
                    // A false result is reported to the user as a duplicate name.
                    if (it) {
                        requireContext().makeToast(getString(R.string.save_success))
                    } else {
                        requireContext().makeToast(getString(R.string.duplicate_name_message))
                    }
                }
            }
        }.show()
    }

    private fun showDeleteDialog(name: String) {
        DialogConfirm(requireActivity()).apply {
            titleText = getString(R.string.delete_collection)
            messageText = getString(R.string.delete_collection_message)
            confirmText = getString(R.string.delete)
            // Deletion is keyed by name, and the success toast is shown from the view model's
            // completion callback.
            onConfirmClick = {
                viewModel.deleteCollection(name) {
                    requireContext().makeToast(getString(R.string.delete_success))
                }
            }
        }.show()
    }

    private fun setupViews() {
        binding.rvContent.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, false)
        binding.rvContent.adapter = collectionAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

}
