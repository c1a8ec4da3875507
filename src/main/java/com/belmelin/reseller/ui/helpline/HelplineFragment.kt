/*
 * Builds the helpline screen. It inflates the layout, fills the notice text from the shared
 * AppConfig instance, and gives each of four cards its own click listener. Every listener receives
 * that same config and this fragment. The binding is set only while the view exists, so the !!
 * uses below depend on it having just been assigned.
 */
package com.belmelin.reseller.ui.helpline

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.belmelin.reseller.R
import app.model.AppConfig
import com.belmelin.reseller.databinding.FragmentHelplineBinding
import com.belmelin.reseller.ui.helpline.NoticeClickListener
import com.belmelin.reseller.ui.helpline.ReportClickListener
import com.belmelin.reseller.ui.helpline.SubmitClickListener
import com.belmelin.reseller.ui.helpline.WhatsappClickListener
import com.belmelin.reseller.ui.helpline.HelplineViewModel

class HelplineFragment : Fragment() {
	
	/**
	 * Holds the binding only while the view exists; onDestroyView clears it so the fragment does
	 * not keep the old view tree.
	 */
	private var binding: FragmentHelplineBinding? = null
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		ViewModelProvider(this)[HelplineViewModel::class.java]

		val root = inflater.inflate(R.layout.fragment_helpline, container, false)
		// Binds to the root already inflated rather than inflating through the binding class, so
		// the returned view and the binding share one tree.
		binding = FragmentHelplineBinding.bind(root)
		val config = AppConfig.instance
		binding!!.noticeText.text = config.helpline_text

		//click listener
		binding!!.noticeGroupcard.setOnClickListener(ReportClickListener(config, this))
		binding!!.problemsolveCard.setOnClickListener(NoticeClickListener(config, this))
		binding!!.whatsappCard.setOnClickListener(WhatsappClickListener(config, this))
		binding!!.problemSubmitCard.setOnClickListener(SubmitClickListener(config, this))
		return root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}
}
