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
import g9.SendMoneyArgs
import g9.SendMoneyViewModel
import q8.SendMoneyBinding
import app.model.AppConfig
import app.model.UserProfile

class SendMoneyFragment : Fragment(), RadioGroup.OnCheckedChangeListener {
    private var selectedType: String? = null
    private var index: Long = 0

    private lateinit var viewmodel: SendMoneyViewModel
    private val args: SendMoneyArgs by navArgs()
    private var _binding: SendMoneyBinding? = null
    private val binding: SendMoneyBinding
        get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewmodel = ViewModelProvider(this).get(SendMoneyViewModel::class.java)
        _binding = SendMoneyBinding.bind(
            inflater.inflate(
                R.layout.fragment_send_money,
                container, false
            )
        )
        // Re-read at click time below, so the latest profile instance is sent.
        var userProfile = UserProfile.getInstance()
        binding.b.setText(args.buttonText)
        binding.d.setOnCheckedChangeListener(this)
        // Bound to the view lifecycle, so the observer stops when the view is destroyed.
        viewmodel.c.observe(viewLifecycleOwner) {

        }
        // Each balance option is hidden when its AppConfig flag is off.
        if (!AppConfig.instance.topup_balance_active) {
            binding.j.visibility = View.GONE
        }
        if (!AppConfig.instance.drive_balance_active) {
            binding.f.visibility = View.GONE
        }
        if (!AppConfig.instance.bank_balance_active) {
            binding.e.visibility = View.GONE
        }
        // Clicks are ignored while the view is disabled.
        binding.i.setOnClickListener { view ->
            if (view.isEnabled) {
                userProfile = UserProfile.getInstance()
                // selectedType is still null if no option was ever checked.
                viewmodel.sendMoney(selectedType, userProfile)
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * This reads the buttons, not checkedId. If neither j nor f is checked, including a cleared
     * group, the type is "bank".
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when {
            binding.j.isChecked -> {
                selectedType = "topup"
            }
            binding.f.isChecked -> {
                selectedType = "drive"
            }
            else -> {
                selectedType = "bank"
            }
        }
    }
}
