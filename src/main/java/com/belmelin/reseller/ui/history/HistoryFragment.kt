/*
 * Shows two kinds of transaction history in one list, with tabs to switch between them. Tab 0
 * loads flexi history and tab 1 loads mobile banking history, each in a coroutine on the
 * ViewModel's scope. The ViewModel exposes both as LiveData. Observer adapters built with this
 * fragment watch that data for as long as the view lives. Through them, this fragment acts as the
 * callback that opens an admin message dialog for an item. A search box filters whichever
 * Filterable adapter the list holds at the moment.
 */
package com.belmelin.reseller.ui.history

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filterable
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import com.belmelin.reseller.R
import app.history.HistoryViewModel
import app.model.DialogButtonListener
import app.model.FlexihistoryItem
import app.model.MbankingHistory
import com.belmelin.reseller.databinding.FragmentHistoryBinding
import com.belmelin.reseller.ui.history.FlexihistoryCallback
import com.belmelin.reseller.ui.history.MbankingHistoryCallback
import app.photo.CallbackAdapter
import crashlytics.bridge.AnalyticsListenerAdapter
import kotlinx.coroutines.launch

class HistoryFragment : Fragment(), FlexihistoryCallback, MbankingHistoryCallback {
	
	@JvmField var binding: FragmentHistoryBinding? = null
	private lateinit var historyViewModel: HistoryViewModel

	companion object {
		const val initialIndex = 0
	}


	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		historyViewModel = ViewModelProvider(this)[HistoryViewModel::class.java]

		// Loads flexi history before any tab is picked, so the list for the first tab has data
		// when the screen opens.
		historyViewModel.viewModelScope.launch {
			historyViewModel.loadHistory()
		}

		val root = inflater.inflate(R.layout.fragment_history, container, false)
		binding = FragmentHistoryBinding.bind(root)
		// Typing a number narrows the shown list through the adapter's filter.
		binding!!.search.doAfterTextChanged { (binding?.recyclerView?.adapter as? Filterable)?.filter?.filter(it) }

		binding!!.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
			override fun onTabSelected(tab: TabLayout.Tab) {
				binding!!.progressBar.visibility = View.VISIBLE
				// Matches the tab by equality against the tab objects at positions 0 and 1. Any
				// other tab shows the spinner but loads nothing.
				when (tab) {
					binding!!.tabLayout.getTabAt(0) -> {
						historyViewModel.viewModelScope.launch {
							historyViewModel.loadHistory()
						}
					}
					binding!!.tabLayout.getTabAt(1) -> {
						historyViewModel.viewModelScope.launch {
							historyViewModel.loadMbankingHistory()
						}
					}
				}
			}

			override fun onTabUnselected(tab: TabLayout.Tab) {}
			override fun onTabReselected(tab: TabLayout.Tab) {}
		})

		// Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
		// and the binding is cleared.
		historyViewModel.flexihistory.observe(
			viewLifecycleOwner, CallbackAdapter(this, 6)
		)

		historyViewModel.mbankingHistory.observe(
			viewLifecycleOwner, AnalyticsListenerAdapter(this, 6)
		)

		return root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}
	
	override fun showFlexihistoryDialog(flexihistory: FlexihistoryItem) {
		// Back and outside touches cannot cancel this dialog. Only the Ok button, which uses
		// DialogButtonListener.HISTORY_DISMISS, closes it.
		AlertDialog.Builder(context)
			.setTitle("এডমিন মেসেজ")
			.setMessage("Admin: " + flexihistory.message)
			.setPositiveButton("Ok", DialogButtonListener.HISTORY_DISMISS)
			.setCancelable(false).show()
	}

	/**
	 * Builds the same non-cancelable dialog as for a flexi item, using the mobile banking record's
	 * message.
	 */
	override fun showMbankingHistoryDialog(mbankinghistory: MbankingHistory) {
		AlertDialog.Builder(context)
		.setTitle("এডমিন মেসেজ")
		.setMessage("Admin: " + mbankinghistory.message)
		.setPositiveButton("Ok", DialogButtonListener.HISTORY_DISMISS)
		.setCancelable(false).show()
	}
}
