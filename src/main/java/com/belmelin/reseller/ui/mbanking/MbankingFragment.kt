/*
 * Shows payment gateways and lets the user pick one transfer option from up to three radio
 * buttons. onCreateView gets the fragment-scoped ViewModel, inflates the layout, registers itself
 * as the radio group's listener, attaches the state and event observers and the recharge button's
 * click handler, then shows the progress bar and starts loading gateways. bindOptions runs when a
 * gateway view is clicked: it records the gateway, rebuilds the radio buttons and moves the
 * highlight. onCheckedChanged then turns the checked button's position into selectedOption, so it
 * depends on selectedGateway already being set.
 */
package com.belmelin.reseller.ui.mbanking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.belmelin.reseller.databinding.FragmentMbankingBinding
import app.rensaria.ActionClickListener
import com.belmelin.reseller.R
import events.MbankingEventObserver
import kotlinx.coroutines.launch
import listeners.GatewayClickListener
import mbanking.MbankingViewModel
import app.model.Gateway
import app.model.TransferService
import observers.MbankingStateObserver

class MbankingFragment : Fragment(), GatewayClickListener,
    RadioGroup.OnCheckedChangeListener {

    companion object {
        const val DEFAULT_SELECTION = 0
    }

    lateinit var viewModel: MbankingViewModel
    lateinit var binding: FragmentMbankingBinding
    @JvmField
    var selectedGateway: Gateway? = null
    @JvmField
    var selectedOption: TransferService? = null

    var timestamp: Long = 0

    var gateways: List<Gateway> = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the ViewModel to this fragment, so the same instance
        // survives view recreation.
        viewModel = ViewModelProvider(this).get(MbankingViewModel::class.java)

        binding = FragmentMbankingBinding.inflate(inflater, container, false)

        // Registered before any option is bound, so it also fires when bindOptions checks the
        // first button.
        binding.optionRadio.setOnCheckedChangeListener(this)

        // Tied to viewLifecycleOwner, so the observer detaches when the view is destroyed.
        viewModel.state.observe(
            viewLifecycleOwner,
            MbankingStateObserver(this, 8)
        )

        binding.rechargeButton.setOnClickListener(
            ActionClickListener(this, 4)
        )

        viewModel.events.observe(viewLifecycleOwner, MbankingEventObserver(this, 9))

        binding.requestprogress.visibility = View.VISIBLE

        // Runs in the ViewModel's scope, not the view's, so the load keeps going if the view is
        // recreated meanwhile.
        viewModel.viewModelScope.launch {
            viewModel.loadGateways()
        }

        return binding.root
    }


    override fun bindOptions(gateway: Gateway, selectedView: View, previousView: View) {
        selectedGateway = gateway
        // Null when the gateway has no options list or the list is empty.
        selectedOption = gateway.options?.firstOrNull()

        // Drops the highlight from the previously chosen gateway view; the new one is highlighted
        // at the end.
        previousView.background = null
        // All three are hidden first so a gateway with one option doesn't keep buttons left over
        // from the previous gateway.
        binding.option1.visibility = View.GONE
        binding.option2.visibility = View.GONE
        binding.option3.visibility = View.GONE

        // One radio button per option, at most three; the first one is preselected
        selectedGateway?.options?.forEachIndexed { index, option ->
            when (index) {
                0 -> {
                    // Checking here can fire onCheckedChanged, which relies on selectedGateway being set
                    // above.
                    binding.option1.isChecked = true
                    binding.option1.visibility = View.VISIBLE
                    binding.option1.text = option.name
                    // Overwrites what onCheckedChanged set, but with the same first option.
                    selectedOption = option
                }
                1 -> {
                    binding.option2.visibility = View.VISIBLE
                    binding.option2.text = option.name
                }
                2 -> {
                    binding.option3.visibility = View.VISIBLE
                    binding.option3.text = option.name
                }
            }
        }

        // Highlights the newly chosen gateway view.
        selectedView.background = resources.getDrawable(R.drawable.roundshapeempty)
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {

        // Reads each button's state instead of checkedId; if none is checked, it returns without
        // touching the selection. Example: option2 checked gives index 1, so options[1] is chosen.
        val selectedIndex = when {
            binding.option1.isChecked -> 0
            binding.option2.isChecked -> 1
            binding.option3.isChecked -> 2
            else -> return
        }

        selectedOption = selectedGateway?.options?.get(selectedIndex)

        Toast.makeText(
            requireContext(),
            "Selected: ${selectedGateway?.options?.get(selectedIndex)?.name}",
            Toast.LENGTH_SHORT
        ).show()
    }
}
