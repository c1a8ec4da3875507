/*
 * Lists the current user's resellers and opens a screen for the one tapped. onCreateView gets the
 * fragment-scoped ViewModel and inflates the layout. It then observes the resellers LiveData
 * through CallbackAdapter and starts the load in the ViewModel's scope. A click arrives through
 * onResellerClicked, which navigates with only that reseller's phone number as the argument.
 */
package com.belmelin.reseller.ui.norbetor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.photo.CallbackAdapter
import kotlinx.coroutines.launch
import listeners.ResellerClickListener
import app.model.Reseller
import app.norbetor.MyResellersViewModel
import app.norbetor.ResellerPhoneArgs
import com.belmelin.reseller.databinding.MyResellersBinding

class MyResellersFragment : Fragment(), ResellerClickListener {

    companion object {
        const val INITIAL_STATE = 0
    }


    lateinit var binding: MyResellersBinding

    lateinit var viewModel: MyResellersViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        viewModel = ViewModelProvider(this)[MyResellersViewModel::class.java]

        binding = MyResellersBinding.inflate(inflater, container, false)

        // The observer is tied to viewLifecycleOwner, so list updates stop once the view is
        // destroyed.
        viewModel.resellers.observe(viewLifecycleOwner, CallbackAdapter(this, 8))

        viewModel.viewModelScope.launch { viewModel.loadResellers() }

        return binding.root
    }

    override fun onResellerClicked(reseller: Reseller) {
        // Only the phone number is passed on.
        NavHostFragment.findNavController(this).navigate(ResellerPhoneArgs(reseller.phone))
    }
}
