/*
 * Collects a balance request for the gateway passed in the navigation arguments: an amount, a
 * transaction text and a payment type chosen in a radio group. The click handler checks the input
 * and passes it to the view model. Two of the view model's streams are observed: the response goes
 * to a ResultDispatcher, and a true result shows a toast and pops back to the previous screen.
 */
package com.belmelin.reseller.ui.addbalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.billpay.listeners.ResultDispatcher
import com.bumptech.glide.Glide
import com.belmelin.reseller.R
import com.belmelin.reseller.databinding.AddBalanceFragmentBinding
import app.model.AppConfig

class AddBalanceFragment : Fragment(), RadioGroup.OnCheckedChangeListener {

    companion object {
        const val DEFAULT_MODE = 0
        const val DEFAULT_LOADING_TEXT = 0
    }


    private lateinit var viewModel: AddBalanceViewModel
    private val args: AddBalanceFragmentArgs by navArgs()
    @JvmField var binding: AddBalanceFragmentBinding? = null
    private val bd get() = binding!!
    /**
     * Stays null until a radio button is checked, then holds "topup" or "drive" from
     * onCheckedChanged, so no request is sent before a choice is made.
     */
    private var paymentType: String?=null
    private var pendingAmount : Long = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(AddBalanceViewModel::class.java)
        // Set before the click listener exists, so each addBalance call from this view uses the
        // gateway id from the arguments.
        viewModel.gatewayId = args.id
        binding = AddBalanceFragmentBinding.inflate(inflater, container, false)
        Glide.with(requireContext()).load(args.logourl).fitCenter().into(bd.imageView7)
        bd.addbalanceTitle.text = args.gatewayTitle
        bd.addbalanceRadiogroup.setOnCheckedChangeListener(this)
        bd.withdrawbutton.setOnClickListener {

            if(bd.amount.length() == 0){
                bd.amount.error = getString(R.string.Enter_amount)
                return@setOnClickListener
            }
            if(paymentType.isNullOrEmpty()){
                Toast.makeText(requireContext(),getString(R.string.check_visa_)+" ",Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }
            // Only top-ups have a minimum: an amount of 15000 shows an error and stops, while
            // 20000, or any drive amount, goes on to the request.
            if(paymentType.equals("topup") &&  bd.amount.length() > 0 && bd.amount.text.toString().toLong() < 20000){
                bd.amount.error = getString(R.string.minDriveTopUpAmount)
                return@setOnClickListener
            }
            else {
                // The amount is kept in a field as well as passed to addBalance, and the progress
                // bar is shown while the request runs.
                pendingAmount = bd.amount.text.toString().toLong()
                bd.progressBar.visibility = View.VISIBLE
                viewModel.addBalance(paymentType, bd.transaction.text.toString(), pendingAmount)
            }
        }
        // Types switched off in the app config are hidden, so only enabled options can be checked.
        if(!AppConfig.instance.topup_balance_active)
            bd.topuupRadioAddbalance.visibility = View.GONE
        if(!AppConfig.instance.drive_balance_active)
            bd.driveRadioAddbalance.visibility = View.GONE

        viewModel.addBalanceResponse.observe(viewLifecycleOwner, ResultDispatcher(this, 6))
        // If the view model exposes this stream as null, no success handling is attached and the
        // screen does not pop back by itself.
        viewModel.addBalanceResult?.observe(viewLifecycleOwner, Observer { success ->
            if (success == true) {
                Toast.makeText(requireContext(), R.string.Top_up_process_initiated_successfully, Toast.LENGTH_LONG).show()
                NavHostFragment.findNavController(this)
                    .popBackStack()
            }
        })
        return bd.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding when the view goes away; bd throws if used after this.
        binding = null
    }
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Uses the top-up button's checked state rather than checkedId, so any other checked
        // button counts as "drive".
        paymentType = if (bd.topuupRadioAddbalance.isChecked)
            "topup"
        else
            "drive"
    }

}
