/*
 * Builds the bill payment screen. It inflates the layout, looks up each required view, wraps them
 * in a FragmentBillpayBinding, and wires click, touch, tab and date listeners that receive this
 * fragment. Bill data comes from BillpayViewModel: an initial load is launched in the view model's
 * scope while the billers list is empty, and loadBillPay starts a manual reload. The bills,
 * billpayState and billpayResult LiveData are observed against the view lifecycle. binding is
 * cleared in onDestroyView, so it is non-null only while the view exists.
 */
package com.selrilix.topup.ui.billpay

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout
import com.belmelin.reseller.R
import app.api.BillpayCallback
import app.model.BillItem
import app.model.Billpay
import app.billpay.BillpayViewModel
import app.billpay.InitialBillLoad
import app.billpay.ManualBillLoad
import app.billpay.listeners.ButtonClickListener
import app.billpay.listeners.DatePickerClickListener
import app.billpay.listeners.HoldTouchListener
import app.billpay.listeners.TabSelectedListener
import com.belmelin.reseller.databinding.FragmentBillpayBinding
import java.util.Calendar
import app.billpay.listeners.DateSetListener
import app.photo.CallbackAdapter
import app.billpay.listeners.ResultDispatcher
import observers.MbankingStateObserver
import kotlinx.coroutines.launch

class BillpayFragment : Fragment(), BillpayCallback {

    /**
     * It is assigned in onCreateView from a provider scoped to this fragment, so the same instance
     * is returned when the view is recreated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billpayViewModel: BillpayViewModel
    @JvmField
    var binding: FragmentBillpayBinding? = null
    @JvmField
    var billers: MutableList<BillItem> = ArrayList()
    @JvmField
    var selectedBillerId: String? = null
    @JvmField
    var isLoading = false
    @JvmField
    var lastActionTime = 0L

    companion object {
        /**
         * This tab is selected before the tab listener is attached.
         */
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        billpayViewModel =
            ViewModelProvider(this).get(BillpayViewModel::class.java)
        // Uses the fragment's own layoutInflater rather than the inflater parameter. Passing false
        // for attachToRoot leaves attaching the view to the container to the fragment machinery.
        val root = layoutInflater.inflate(R.layout.fragment_billpay, container, false)

        // Every view of the layout is required; a missing one is reported by its resource name
        fun <T : View> findRequired(id: Int): T =
            root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(id)))

        val submit = findRequired<LottieAnimationView>(R.id.Submit)
        val amountText = findRequired<EditText>(R.id.amountText)
        val areaEditText = findRequired<EditText>(R.id.area_editText)
        val areaText = findRequired<TextView>(R.id.areaaa)
        val billRecycler = findRequired<RecyclerView>(R.id.bill_recycler)
        val billDate = findRequired<TextView>(R.id.billdate)
        val billerDhoron = findRequired<TextView>(R.id.billerDhoron)
        val billhistoryLayout = findRequired<LinearLayout>(R.id.billhistoryLayout)
        val billNumber = findRequired<EditText>(R.id.billno)
        val customerName = findRequired<EditText>(R.id.customername)
        val mobileNumber = findRequired<EditText>(R.id.mobilenumber)
        val newBillLayout = findRequired<LinearLayout>(R.id.newBillLayout)
        val pinText = findRequired<EditText>(R.id.pin)
        val tabLayout = findRequired<TabLayout>(R.id.tablayout)
        val textView11 = findRequired<TextView>(R.id.textView11)
        val textView12 = findRequired<TextView>(R.id.textView12)
        val textView13 = findRequired<TextView>(R.id.textView13)
        val textView14 = findRequired<TextView>(R.id.textView14)
        val textView15 = findRequired<TextView>(R.id.textView15)
        val textView16 = findRequired<TextView>(R.id.textView16)
        val textView17 = findRequired<TextView>(R.id.textView17)

        // Arguments are passed by position, so their order must match the binding constructor. The
        // root is cast to CardView, and any other root type fails with ClassCastException.
        binding = FragmentBillpayBinding(
            root as CardView, submit, amountText, areaEditText, areaText, billRecycler,
            billDate, billerDhoron, billhistoryLayout, billNumber, customerName, mobileNumber,
            newBillLayout, pinText, tabLayout, textView11, textView12, textView13, textView14,
            textView15, textView16, textView17
        )

        // Lets RecyclerView skip measuring itself again when only the adapter contents change.
        billRecycler.setHasFixedSize(true)
        billRecycler.layoutManager = LinearLayoutManager(context)

        billerDhoron.setOnClickListener(ButtonClickListener(this, 0))

        // A single Calendar instance is handed to both the date-set listener and the picker click
        // listener.
        val calendar = Calendar.getInstance()
        val dateSetListener = DateSetListener(calendar, this)
        billDate.setOnClickListener(DatePickerClickListener(this, dateSetListener, calendar))

        // Runs before addOnTabSelectedListener, so this initial selection does not reach
        // TabSelectedListener.
        tabLayout.getTabAt(DEFAULT_TAB_INDEX)?.select()

        tabLayout.addOnTabSelectedListener(TabSelectedListener(this))
        // A Handler built without a looper binds to the current thread's looper, and onCreateView
        // runs on the main thread.
        submit.setOnTouchListener(HoldTouchListener(this, Handler()))

        if (billers.isEmpty()) {
            // Launched in viewModelScope rather than the view's scope, so the load outlives view
            // recreation and ends only when the view model is cleared.
            billpayViewModel.viewModelScope.launch(
                block = InitialBillLoad(
                    billpayViewModel
                )
            )
        }

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed.
        // This avoids duplicate observers after the view is recreated.
        billpayViewModel.bills.observe(viewLifecycleOwner,
            CallbackAdapter(this, 1))

        billpayViewModel.billpayState.observe(viewLifecycleOwner,
            MbankingStateObserver(this, 1))

        billpayViewModel.billpayResult.observe(viewLifecycleOwner,
            ResultDispatcher(this, 0))
        return root
    }

    /**
     * Launches the reload in the view model's scope and shows the toast at once, without waiting
     * for the load to finish.
     */
    fun loadBillPay() {
        billpayViewModel.viewModelScope.launch(block = ManualBillLoad(billpayViewModel))
        Toast.makeText(requireContext(), "Loading bill pay ....", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed hierarchy is not kept while the fragment
        // instance lives on.
        binding = null
    }


    override fun onBillpayUpdated(billpay: Billpay) {

    }

}
