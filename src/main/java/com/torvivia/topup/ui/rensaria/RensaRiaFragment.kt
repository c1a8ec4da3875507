/*
 * Runs a recharge screen where the user picks an operator, enters a number and chooses prepaid or
 * postpaid. The layout is bound by hand into a FlexiLoadFragmentBinding, a view model is fetched,
 * and operator loading is started in its scope. Listeners and observers built with this fragment
 * and an index then act on the screen. Picking an operator fills the offer list, and picking an
 * offer opens a confirm dialog. The shared state is selectedOperator, selectedType and binding,
 * which are public fields so that those helpers can read them. Binding is only valid between
 * onCreateView and onDestroyView.
 */
package com.torvivia.topup.ui.rensaria

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belmelin.reseller.R
import com.belmelin.reseller.databinding.FlexiLoadFragmentBinding
import events.MbankingEventObserver
import factory.ViewModelFactory
import app.rensaria.ActionClickListener
import app.rensaria.RensaRiaConfirmListener
import app.rensaria.RensaRiaViewModel
import app.rensaria.MenuClickListener
import app.rensaria.NumberTextWatcher
import app.rensaria.OfferAmountAdapter
import app.rensaria.OperatorAdapter
import rensaria.loadOperators
import holder.ResellerHolder
import kotlinx.coroutines.launch
import listeners.OfferClickListener
import listeners.OperatorClickListener
import app.model.AmountOffer
import app.model.Operator
import app.model.UserProfile
import crashlytics.bridge.AnalyticsListenerAdapter
import support.LoginRepository
import soup.neumorphism.NeumorphButton

class RensaRiaFragment() : Fragment(), OfferClickListener, OperatorClickListener,
    RadioGroup.OnCheckedChangeListener {
    /**
     * Every binding!! access in this class assumes it runs while the view exists; after
     * onDestroyView it is null and those accesses throw.
     */
    @JvmField
    var binding: FlexiLoadFragmentBinding? = null
    var operators: List<Operator> = ArrayList()
    val TAG = "RensaRiaFragment"
    @JvmField
    val tag = TAG
    var adapter: OperatorAdapter? = null
    var recyclerView: RecyclerView? = null
    @JvmField
    var selectedOperator: Operator? = null
    lateinit var viewModel: RensaRiaViewModel
    /**
     * A value of 1 comes from radioButton and 0 from postpaid; it starts as 1 before any radio
     * change.
     */
    @JvmField
    var selectedType = 1
    @JvmField
    var lastUpdateTime: Long = 0


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without a parent and without attaching. The cast below requires the
        // layout's root to be a ScrollView.
        val rootView = inflater.inflate(R.layout.flexi_load_fragment, null, false)
        // A required child view that is missing fails with its resource name
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(id)
        )
        // Arguments are passed positionally, so their order must match the binding constructor
        // exactly. Any absent id fails fast with its resource name.
        binding = FlexiLoadFragmentBinding(
            rootView as ScrollView,
            rootView.findViewById<EditText>(R.id.Ammount) ?: throw missingView(R.id.Ammount),
            rootView.findViewById<RecyclerView>(R.id.offer_recycler_amount)
                ?: throw missingView(R.id.offer_recycler_amount),
            rootView.findViewById<TextView>(R.id.offerdekhun) ?: throw missingView(R.id.offerdekhun),
            rootView.findViewById<RecyclerView>(R.id.operator_recycler)
                ?: throw missingView(R.id.operator_recycler),
            rootView.findViewById<EditText>(R.id.phonenumberrecharge)
                ?: throw missingView(R.id.phonenumberrecharge),
            rootView.findViewById<RadioButton>(R.id.postpaid) ?: throw missingView(R.id.postpaid),
            rootView.findViewById<RadioButton>(R.id.radioButton) ?: throw missingView(R.id.radioButton),
            rootView.findViewById<RadioGroup>(R.id.radioGroup) ?: throw missingView(R.id.radioGroup),
            rootView.findViewById<NeumorphButton>(R.id.rehcargebutton)
                ?: throw missingView(R.id.rehcargebutton),
            rootView.findViewById<TextView>(R.id.textView10) ?: throw missingView(R.id.textView10),
            rootView.findViewById<ProgressBar>(R.id.topup_progress)
                ?: throw missingView(R.id.topup_progress)
        )
        // Scoped to this fragment, so the same view model is returned when only the view is
        // recreated.
        viewModel = ViewModelProvider(this, ViewModelFactory(LoginRepository())).get(
            RensaRiaViewModel::class.java
        )
        // Loading runs in the view model's scope, so it outlives view recreation and is cancelled
        // only when the view model is cleared.
        viewModel.viewModelScope.launch {
            loadOperators(viewModel)
        }

        setHasOptionsMenu(true)



        binding!!.offerdekhun.setOnClickListener(ActionClickListener(this, 0))



        // Both observers are bound to viewLifecycleOwner, so they stop before binding is nulled.
        // If statusLiveData is null, no status observer is added.
        viewModel.operatorsLiveData.observe(viewLifecycleOwner, MbankingEventObserver(this, 5))
        viewModel.statusLiveData?.observe(
            viewLifecycleOwner,
            AnalyticsListenerAdapter(this, 5)
        )
        binding!!.rehcargebutton.setOnClickListener(MenuClickListener(this, 0))
        binding!!.radioGroup.setOnCheckedChangeListener(this)
        binding!!.phonenumberrecharge.addTextChangedListener(NumberTextWatcher(this))
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onOperatorClick(operator: Operator, operatorView: View, previousView: View) {
        selectedOperator = operator
        // The old highlight is cleared before the new one is set. If the same view is clicked
        // twice, the highlight is restored on the final line.
        previousView.background = null
        // An operator with no offer list leaves whatever adapter the offer recycler already had.
        if (operator.amountOfferList != null) {
            binding!!.offerRecyclerAmount.setHasFixedSize(true)
            binding!!.offerRecyclerAmount.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding!!.offerRecyclerAmount.adapter = OfferAmountAdapter(operator.amountOfferList!!, requireContext(), this)
        }
        operatorView.background = resources.getDrawable(R.drawable.roundshapeempty)
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        selectedType =
            if (binding!!.radioButton.isChecked) 1 else if (binding!!.postpaid.isChecked) 0 else 1
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


    override fun onOfferClick(offer: AmountOffer) {
        // A new dialog is built on every offer click. The profile holder captures the UserProfile
        // instance current at that moment.
        val dialog = Dialog(requireContext())
        val profileHolder = ResellerHolder<UserProfile>()
        profileHolder.profile = UserProfile.getInstance()
        dialog.setContentView(R.layout.offer_recharge_dialog)
        val confirmButton = dialog.findViewById<Button>(R.id.offer_button_rechargenow)
        val numberEditText: EditText = dialog.findViewById(R.id.offer_edit_number)
        val pinEditText: EditText = dialog.findViewById(R.id.offer_edit_pin)
        // The label set here overrides any text the dialog layout gives the button.
        confirmButton.text = "নিশ্চিত করুন"
        // The confirm listener receives the dialog, both input fields, the profile holder, the
        // button and the chosen offer, so it reads the number and PIN only when pressed.
        confirmButton.setOnClickListener(
            RensaRiaConfirmListener(
                this,
                dialog,
                numberEditText,
                pinEditText,
                profileHolder,
                confirmButton,
                offer
            )
        )
        dialog.show()
    }
}
