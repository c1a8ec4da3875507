package com.belmelin.reseller.ui.registration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import com.belmelin.reseller.R
import f9.RegistrationArgs
import f9.RegistrationViewModel
import kotlinx.coroutines.launch
import q8.RegistrationBinding
import app.model.ProductType

/**
 * Keeps the binding and page position for the registration form; the view state is dropped in
 * onDestroyView.
 */
class RegistrationFragment : Fragment() {

    private var index: Long = 0
    private var productTypes: MutableList<ProductType> = mutableListOf()
    private lateinit var viewModel: RegistrationViewModel
    private val args: RegistrationArgs by navArgs()
    private var _binding: RegistrationBinding? = null
    /**
     * This throws if it is read before onCreateView or after onDestroyView, so listeners must not
     * outlive the view.
     */
    private val binding: RegistrationBinding
        get() = _binding!!
    private var pageIndex = 1
    private var isEdit: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)
        _binding = RegistrationBinding.bind(inflater.inflate(R.layout.fragment_registration, container, false))
        isEdit = args.isEdit
        // Edit mode hides j and c and skips loadData.
        if (isEdit) {
            binding.j.visibility = View.GONE
            binding.c.visibility = View.GONE
        } else {
            // The load runs in the ViewModel's scope, so it survives view recreation but starts
            // again on each new view.
            viewModel.viewModelScope.launch {
                viewModel.loadData()
            }
            binding.j.visibility = View.VISIBLE
            binding.c.visibility = View.VISIBLE
        }
        // pageIndex starts at 1 and only ever increases here.
        binding.b.setOnClickListener {
            pageIndex++
        }
        binding.j.setOnClickListener {
        }
        viewModel.d.observe(viewLifecycleOwner) {
        }
        viewModel.c.observe(viewLifecycleOwner) {
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view so the fragment does not hold it after destruction.
        _binding = null
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

}
