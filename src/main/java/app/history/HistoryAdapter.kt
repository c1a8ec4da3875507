/*
 * Shows FlexihistoryItem records as RecyclerView rows, narrows them by a phone-number search, and
 * passes tapped rows to the callback. The constructor list is copied into originalItems, which
 * stays the unfiltered source. The filter reads that copy, and publishResults swaps the filtered
 * result into items. Binding and click handling both read items, so positions always refer to the
 * list currently on screen.
 */
package app.history

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.belmelin.reseller.databinding.ItemHistoryBinding
import com.google.gson.Gson
import app.model.FlexihistoryItem
import app.service.FlexihistoryCallback
import com.belmelin.reseller.R

class HistoryAdapter(private var items: List<FlexihistoryItem>, private val context: Context, private val listener: FlexihistoryCallback) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>(),
	Filterable {

	lateinit var binding: ItemHistoryBinding
	/**
	 * Filtering always searches this full copy, so widening a query after narrowing it brings back
	 * rows that the earlier query dropped.
	 */
	var originalItems: ArrayList<FlexihistoryItem> = ArrayList(items);
	private val logTag: String = "AllHistoryAdapter"
	
	init {
		for (item in originalItems) {
			Log.e(logTag, "List: ${Gson().toJson(item)}")
		}
	}

	private val filter = object : Filter() {
		override fun performFiltering(constraint: CharSequence?): FilterResults {
			val filteredItems = ArrayList<FlexihistoryItem>();
			// A null or empty query, such as a cleared search box, restores every original item.
			if (constraint == null || constraint.isEmpty()) {
				filteredItems.addAll(originalItems);
			} else {
				for (item in originalItems) {
					Log.e(logTag, "performFiltering: On Item ${item.number} and $constraint")
					// This is a case-sensitive match anywhere in the number, so "017" matches
					// "01712345678" and also "88017…".
					if (item.number.contains(constraint.toString())) {
						filteredItems.add(item)
					}
				}
			}
			val filterResults = FilterResults();
			filterResults.values = filteredItems;
			return filterResults;
		}

		override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
			// Filter runs publishResults on the main thread, so items is swapped there, and
			// notifyDataSetChanged then rebinds every row.
			items = results?.values as MutableList<FlexihistoryItem>
			notifyDataSetChanged();
		}
		
	}

	override fun getItemCount(): Int {
		return if (items.isEmpty()) 0 else items.size
	}

	override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
		val item: FlexihistoryItem = items[position]
		val binding = holder.binding

		binding.amount.text = "৳" + item.amount
		binding.username.text = item.username
		binding.number.text = item.number

		binding.preBalance.text = ("পূর্বেরঃ ${item.prebalance} টাকা")
		binding.postBalance.text = ("বর্তমানঃ ${item.postbalance} টাকা")

		// Rows are recycled, so a status code outside 0, 1, 2, 4 and 5 keeps the label and colour
		// of whatever item the holder showed before.
		if (item.status == "0") {
			binding.status.text = "Pending"
			binding.status.setBackgroundColor(Color.parseColor("#B00020"))
		} else if (item.status == "1") {
			binding.status.text = "Success"
			binding.status.setBackgroundColor(Color.parseColor("#00c681"))
		} else if (item.status == "4") {
			binding.status.text = "Review"
			binding.status.setBackgroundColor(Color.parseColor("#B00020"))
		} else if (item.status == "5") {
			binding.status.text = "Waiting"
			binding.status.setBackgroundColor(Color.parseColor("#B00020"))
		} else if (item.status == "2") {
			binding.status.text = "Cancelled"
			binding.status.setBackgroundColor(Color.parseColor("#B00020"))
		}

		binding.time.text = ("\u09b8\u09ae\u09df\u0983 ${item.time}")

		val commission = item.amount.toDouble() - item.cost.toDouble()
		binding.commission.text = ("কমিশনঃ ${commission} টাকা")

		// A missing operator or a null code clears the logo, so a recycled row shows no stale logo
		// in that case.
		if (item.operator?.code != null) {
			// An unknown operator code leaves the current logo untouched
			when {
				// Only GP uses contains, so any code holding "GP" picks that logo. The other logos
				// need an exact match.
				item.operator?.code?.contains("GP") == true -> {
					binding.operatorLogo.setImageDrawable(context.resources.getDrawable(R.drawable.gp))
				}

				item.operator?.code == "BL" -> {
					binding.operatorLogo.setImageDrawable(context.resources.getDrawable(R.drawable.bl))
				}

				item.operator?.code == "RB" -> {
					binding.operatorLogo.setImageDrawable(context.resources.getDrawable(R.drawable.rb))
				}

				item.operator?.code == "AT" -> {
					binding.operatorLogo.setImageDrawable(context.resources.getDrawable(R.drawable.at))
				}

				item.operator?.code == "TT" -> {
					binding.operatorLogo.setImageDrawable(context.resources.getDrawable(R.drawable.tt))
				}

				item.operator?.code == "SK" -> {
					binding.operatorLogo.setImageDrawable(context.resources.getDrawable(R.drawable.sk))
				}
			}
		} else {
			binding.operatorLogo.setImageDrawable(null)
		}

		// Any other is_prepaid value keeps the type text from the holder's previous item.
		if (item.is_prepaid == "1") {
			binding.type.text = ("প্রি-পেইড")
		} else if (item.is_prepaid == "0") {
			binding.type.text = ("পোষ্ট-পেইড")
		} else if (item.is_prepaid == "3") {
			binding.type.text = ("পারসোনাল")
		} else if (item.is_prepaid == "4") {
			binding.type.text = ("এজেন্ট")
		}
		binding.id.text = "আইডীঃ " + item.id
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
		// This field ends up holding only the most recently inflated row. Binding uses
		// holder.binding instead.
		binding = ItemHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
		return HistoryViewHolder(binding)
	}

	override fun getFilter(): Filter {
		return filter
	}

	inner class HistoryViewHolder constructor(val binding: ItemHistoryBinding) : RecyclerView.ViewHolder(binding.root),
		View.OnClickListener {
		init {
			// The whole row is the click target, and onClick resolves adapterPosition against
			// items, which is the filtered list.
			binding.root.setOnClickListener(this)
		}

		override fun onClick(view: View?) {
			listener.onItemClick(items[adapterPosition])
		}	
	}
}
