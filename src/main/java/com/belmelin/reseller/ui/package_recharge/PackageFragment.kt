/*
 * Shows recharge packages filtered by a type picked from tabs and an operator picked from six
 * image buttons, and starts a recharge of a tapped package through a dialog. Every tab or operator
 * change calls loadPackages with the current pair, and the packages observer refills the shared
 * offers list and sets a new adapter on the recycler. onCreateView builds the binding by hand and
 * must run before any click, tab or offer callback, because they all read binding or viewModel.
 * Recharge outcomes come back separately through the rechargeResult observer, which shows an
 * alert.
 */
package com.belmelin.reseller.ui.package_recharge

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.tabs.TabLayout
import com.belmelin.reseller.R
import com.tapadoo.alerter.Alerter
import com.belmelin.reseller.databinding.FragmentPackageBinding
import callback.OfferRechargeListener
import app.model.PackageItems
import app.model.UserProfile
import app.offers.PackageViewModel
import app.offers.OfferAdapter
import app.offers.RechargeClickListener
import app.net.data
import app.net.description
import app.net.success
import holder.ResellerHolder

/**
 * Serves as its own click listener for the six operator buttons and as the offer listener passed
 * to every OfferAdapter.
 */
class PackageFragment : Fragment(), OfferRechargeListener, View.OnClickListener {

    lateinit var viewModel: PackageViewModel
    private var _binding: FragmentPackageBinding? = null
    /**
     * onDestroyView clears _binding, but this lateinit property keeps the last instance it was
     * given.
     */
    lateinit var binding: FragmentPackageBinding
    /**
     * Kept as fields, so they outlive the view; onCreateView resets the type to "1" but not the
     * operator, so a recreated view reloads with the last operator picked.
     */
    private var selectedOperator = "GP"
    private var selectedType = "1"
    @JvmField
    var offers: MutableList<PackageItems> = mutableListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = ViewModelProvider(this).get(PackageViewModel::class.java)
        val view = inflater.inflate(R.layout.fragment_package, container, false)

        // Fails like a generated binding when a required view is absent from the layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val airtelButton = ViewBindings.findChildViewById<ImageView>(view, R.id.airtelbtn)
            ?: missingView(R.id.airtelbtn)
        val blButton = ViewBindings.findChildViewById<ImageView>(view, R.id.blbtn)
            ?: missingView(R.id.blbtn)
        val gpButton = ViewBindings.findChildViewById<ImageView>(view, R.id.gpbtn)
            ?: missingView(R.id.gpbtn)
        val gridLayout = ViewBindings.findChildViewById<GridLayout>(view, R.id.gridLayout3)
            ?: missingView(R.id.gridLayout3)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.offer_progressbar)
            ?: missingView(R.id.offer_progressbar)
        val offerList = ViewBindings.findChildViewById<RecyclerView>(view, R.id.offer_recycler)
            ?: missingView(R.id.offer_recycler)
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.offer_tab)
            ?: missingView(R.id.offer_tab)
        val robiButton = ViewBindings.findChildViewById<ImageView>(view, R.id.robibtn)
            ?: missingView(R.id.robibtn)
        val skittoButton = ViewBindings.findChildViewById<ImageView>(view, R.id.skittobtn)
            ?: missingView(R.id.skittobtn)
        val teletalkButton = ViewBindings.findChildViewById<ImageView>(view, R.id.teletalkbtn)
            ?: missingView(R.id.teletalkbtn)
        _binding = FragmentPackageBinding(
            view as LinearLayout, airtelButton, blButton, gpButton, gridLayout, progressBar,
            offerList, tabLayout, robiButton, skittoButton, teletalkButton
        )
        binding = _binding!!

        binding.apply {
            // Stays visible until the next packages emission hides it.
            offerProgressbar.visibility=View.VISIBLE
            gpbtn.setOnClickListener(this@PackageFragment)
            blbtn.setOnClickListener(this@PackageFragment)
            robibtn.setOnClickListener(this@PackageFragment)
            airtelbtn.setOnClickListener(this@PackageFragment)
            teletalkbtn.setOnClickListener(this@PackageFragment)
            skittobtn.setOnClickListener(this@PackageFragment)

            // Initial load with the default type and operator; the progress bar stays until the
            // packages observer fires. A recreated view selects the first tab again, so its type too.
            selectedType = "1"
            viewModel.loadPackages(selectedType, selectedOperator)

            offerTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Only the first tab maps to "1"; any other tab maps to "0". For example,
                    // picking the second tab while the operator is "BL" reloads with ("0", "BL").
                    // The progress bar is not shown again on a tab change.
                    selectedType = if (tab == binding.offerTab.getTabAt(0)) "1" else "0"
                    viewModel.loadPackages(selectedType, selectedOperator)

                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}

            })

            // Both branches show the result's description with the check-circle icon; only a
            // failure gets the red background.
            viewModel.rechargeResult.observe(
                viewLifecycleOwner,
                Observer {
                    if (it.success) {
                        Alerter.create(requireActivity())
                            .setTitle("লেনদেনটি সফল হয়েছে")
                            .setText(it.description)
                            .setIcon(R.drawable.ic_check_circle).show()
                    } else {
                        Alerter.create(requireActivity())
                            .setTitle("লেনদেনটি ব্যর্থ হয়েছে")
                            .setText(it.description)
                            .setBackgroundColorRes(R.color.red)
                            .setIcon(R.drawable.ic_check_circle).show()
                    }

                })

            viewModel.packages.observe(viewLifecycleOwner, Observer {
                // Hides the bar on every emission, whether it came from the initial load, a tab
                // change or an operator change.
                binding.offerProgressbar.visibility = View.GONE
                // The same list object is cleared and refilled from it.data, and a new adapter is
                // still set each time, so every row is replaced by the latest response.
                offers.clear()
                offers.addAll(it.data)
                binding.offerRecycler.adapter =
                    OfferAdapter(offers, this@PackageFragment)
            })
        }
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Only the nullable reference is dropped; binding keeps pointing at the old instance.
        _binding = null
    }



    /**
     * Clears the background of all six buttons before marking the tapped one, so only that button
     * carries the roundshapeempty highlight. It then stores the code, shows the progress bar and
     * reloads with the current type; the Toast shows the raw code, such as "RB".
     */
    fun selectOperator(operatorCode:String,view: ImageView){
        binding.apply {
            gpbtn.background=null
            blbtn.background=null
            robibtn.background=null
            airtelbtn.background=null
            teletalkbtn.background=null
            skittobtn.background=null
            view.background=resources.getDrawable(R.drawable.roundshapeempty)
            selectedOperator=operatorCode
            binding.offerProgressbar.visibility=View.VISIBLE
            viewModel.loadPackages(selectedType, selectedOperator)
            Toast.makeText(requireContext(),operatorCode,Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Throws if v is null; ids other than the six operator buttons fall through the when and do
     * nothing. For example, tapping teletalkbtn calls selectOperator with "TT".
     */
    override fun onClick(v: View?) {
        binding.apply {
            when (v!!.id) {
                R.id.gpbtn -> {
                    selectOperator("GP",gpbtn)
                }
                R.id.blbtn -> {
                    selectOperator("BL",blbtn)
                }
                R.id.robibtn -> {
                    selectOperator("RB",robibtn)
                }
                R.id.airtelbtn -> {
                    selectOperator("AT",airtelbtn)
                }
                R.id.teletalkbtn -> {
                    selectOperator("TT",teletalkbtn)
                }
                R.id.skittobtn -> {
                    selectOperator("SK",skittobtn)
                }
            }
        }
    }


    /**
     * Each tap builds a new dialog from offer_recharge_dialog, so nothing is shared with an
     * earlier dialog.
     */
    override fun onOfferClick(data: PackageItems) {
        val dialog = Dialog(requireContext())
        // The shared profile is read at tap time and wrapped in a ResellerHolder, which the
        // listener receives.
        var userProfile = UserProfile.instance
        dialog.setContentView(R.layout.offer_recharge_dialog)
        // The dialog's findViewById looks up views in the content view set just above, so
        // setContentView has to come first or these lookups fail.
        val rechargeBtn = dialog.findViewById<Button>(R.id.offer_button_rechargenow)
        val number = dialog.findViewById<EditText>(R.id.offer_edit_number)
        val pin = dialog.findViewById<EditText>(R.id.offer_edit_pin)
        rechargeBtn.text = "নিশ্চিত করুন"
        val holder = ResellerHolder<UserProfile>()
        holder.profile = userProfile
        // RechargeClickListener checks the inputs and the PIN, then:
        // Disabled before the call, so a second tap cannot submit again before the dialog
        // closes.
        // The dialog closes right after the request is sent; the result arrives through the
        // rechargeResult observer.
        rechargeBtn.setOnClickListener(RechargeClickListener(number, pin, this, holder, rechargeBtn, data, dialog))
        // The dialog is shown only after the listener is attached, so the first tap already goes
        // to RechargeClickListener.
        dialog.show()
    }

    companion object {
        const val DEFAULT_CODE = 0
        const val INITIAL_CODE = DEFAULT_CODE
    }

}
