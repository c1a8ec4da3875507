/*
 * Builds the registration screen and picks one of two modes from the navigation argument
 * registrationType: self registration, or registration of an under-reseller. In the under-reseller
 * mode it starts loadData in the view model's scope and shows the type picker. In both modes it
 * wires the register and picker clicks, and observers of resellerTypes and registrationResult, to
 * adapter objects that receive this fragment. The binding exists only between onCreateView and
 * onDestroyView, so any code that reaches it through the field must run while the view exists.
 */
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
import app.registration.RegistrationViewModel
import kotlinx.coroutines.launch
import com.belmelin.reseller.databinding.FragmentRegistrationBinding
import app.billpay.listeners.ButtonClickListener
import app.photo.CallbackAdapter
import app.rensaria.ActionClickListener
import crashlytics.bridge.AnalyticsListenerAdapter
import app.model.ProductType

class RegistrationFragment : Fragment() {

    private var index: Long = 0
    @JvmField var productTypes: MutableList<ProductType> = mutableListOf()
    lateinit var viewModel: RegistrationViewModel
    private val args: RegistrationFragmentArgs by navArgs()
    @JvmField var binding: FragmentRegistrationBinding? = null
    @JvmField var lastClickTime: Long = 0
    /** true for the self registration from the login screen, false for an under-reseller. */
    @JvmField var useAlternateRegistration = false
    /** Id of the level chosen in the type picker; the lowest level until one is picked. */
    @JvmField var customerType: Int = 1
    private var pageIndex = 1
    private var isSelfRegistration: Boolean = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the view model to the fragment, so it outlives a
        // recreated view and keeps loaded data across it.
        viewModel = ViewModelProvider(this).get(RegistrationViewModel::class.java)
        // Inflated with attachToRoot false because the fragment manager attaches the returned root
        // itself.
        val binding = FragmentRegistrationBinding.bind(inflater.inflate(R.layout.fragment_registration, container, false))
        // The field exposes the binding to code holding the fragment, while the local val spares
        // null checks in the rest of this method.
        this.binding = binding
        isSelfRegistration = args.registrationType
        // The field mirrors the argument so it can be read from outside the fragment.
        useAlternateRegistration = isSelfRegistration
        // Self registration hides typeSelect and typeLabel and skips loadData.
        if (isSelfRegistration) {
            binding.typeSelect.visibility = View.GONE
            binding.typeLabel.visibility = View.GONE
        } else {
            // The launch is tied to viewModelScope, not to the view, so it is cancelled only when
            // the view model is cleared.
            viewModel.viewModelScope.launch {
                viewModel.loadData()
            }
            binding.typeSelect.visibility = View.VISIBLE
            binding.typeLabel.visibility = View.VISIBLE
        }
        binding.registerButton.setOnClickListener(ActionClickListener(this, 6))
        binding.typeSelect.setOnClickListener(ButtonClickListener(this, 3))
        // Both observers are bound to viewLifecycleOwner, so they stop before onDestroyView clears
        // the binding.
        viewModel.resellerTypes.observe(viewLifecycleOwner, AnalyticsListenerAdapter(this, 0))
        viewModel.registrationResult.observe(viewLifecycleOwner, CallbackAdapter(this, 0))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps the fragment from holding the destroyed view hierarchy
        // while it sits on the back stack.
        binding = null
    }


    companion object {
        const val DEFAULT_INDEX = 0
        const val DEFAULT_TYPE_INDEX = 0
        const val DEFAULT_STATE = 0
        const val INITIAL_STEP = 0
    }

}
