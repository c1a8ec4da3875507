/*
 * Shows a send-money form with the number prefilled from the navigation arguments. Each balance
 * radio button is hidden when its flag in AppConfig.instance is off. The chosen balance type is
 * tracked through onCheckedChanged. The send button disables itself, shows progress and passes the
 * type, the current UserProfile and the raw number and amount texts to sendMoney. Results of
 * sendMoneyResult go to a ResultDispatcher built with this fragment. selectedType stays null until
 * the group's checked state first changes, so a send made before any pick passes null.
 */
package com.belmelin.reseller.ui.sendmoney

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.belmelin.reseller.R
import app.billpay.listeners.ResultDispatcher
import app.sendmoney.SendMoneyViewModel
import com.belmelin.reseller.databinding.FragmentSendMoneyBinding
import app.model.AppConfig
import app.model.UserProfile

class SendMoneyFragment : Fragment(), RadioGroup.OnCheckedChangeListener {
    private var selectedType: String? = null
    private var index: Long = 0

    private lateinit var viewmodel: SendMoneyViewModel
    private val args: SendMoneyFragmentArgs by navArgs()
    @JvmField var binding: FragmentSendMoneyBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewmodel = ViewModelProvider(this).get(SendMoneyViewModel::class.java)
        val binding = FragmentSendMoneyBinding.bind(
            inflater.inflate(
                R.layout.fragment_send_money,
                container, false
            )
        )
        this.binding = binding
        binding.numberEdit.setText(args.number)
        // onCheckedChanged dereferences the binding with !!, so it must only fire while the view
        // exists.
        binding.balanceTypeGroup.setOnCheckedChangeListener(this)
        viewmodel.sendMoneyResult.observe(viewLifecycleOwner, ResultDispatcher(this, 10))
        // Only visibility changes here; a hidden button keeps its checked state, so a preselected
        // hidden option could still decide selectedType.
        if (!AppConfig.instance.topup_balance_active) {
            binding.topupRadio.visibility = View.GONE
        }
        if (!AppConfig.instance.drive_balance_active) {
            binding.driveRadio.visibility = View.GONE
        }
        if (!AppConfig.instance.bank_balance_active) {
            binding.bankRadio.visibility = View.GONE
        }
        binding.sendButton.setOnClickListener { view ->
            if (view.isEnabled) {
                val userProfile = UserProfile.getInstance()
                // The result re-enables the button and hides the progress bar.
                view.isEnabled = false
                binding.progressBar.visibility = View.VISIBLE
                // Number and amount are passed as raw text, with no parsing or validation in this
                // fragment.
                viewmodel.sendMoney(selectedType, userProfile, binding.numberEdit.text.toString(), binding.amountEdit.text.toString())
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * This reads the buttons, not checkedId. If neither topupRadio nor driveRadio is checked,
     * including a cleared group, the type is "bank".
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // This throws if a change arrives after onDestroyView has cleared the binding.
        val binding = this.binding!!
        // Topup is tested first, so it wins if both report checked; for example, checking
        // driveRadio alone fails the first branch and yields "drive".
        when {
            binding.topupRadio.isChecked -> {
                selectedType = "topup"
            }
            binding.driveRadio.isChecked -> {
                selectedType = "drive"
            }
            else -> {
                selectedType = "bank"
            }
        }
    }
}
