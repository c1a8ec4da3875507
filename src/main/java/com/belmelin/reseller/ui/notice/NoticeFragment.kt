/*
 * Inflates the notice layout, builds its view binding by hand and starts loading notices in the
 * view model's coroutine scope. Whenever the notices live data changes while the view is alive,
 * the new value goes to a fresh ResultDispatcher built with this fragment.
 */
package com.belmelin.reseller.ui.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.belmelin.reseller.R
import app.billpay.listeners.ResultDispatcher
import com.belmelin.reseller.databinding.NoticeFragmentBinding
import kotlinx.coroutines.launch
import app.notice.NoticeViewModel

class NoticeFragment : Fragment() {

    private lateinit var viewModel: NoticeViewModel
    @JvmField var _binding: NoticeFragmentBinding? = null
    /**
     * Throws while _binding is null, so it can only be read after onCreateView has assigned
     * _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.notice_fragment, container, false)
        // The recycler is the binding's only required child, so if the layout lacks it the view is
        // never created.
        val noticeRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.notice_recycler)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.notice_recycler)
            )
        _binding = NoticeFragmentBinding(view as ConstraintLayout, noticeRecycler)
        viewModel = ViewModelProvider(this).get(NoticeViewModel::class.java)
        // Runs in the view model's scope, so the load is cancelled only when the view model is
        // cleared, not when this view is destroyed.
        viewModel.viewModelScope.launch {
            viewModel.loadNotices()
        }

        // Tied to the view lifecycle, so updates stop when the view is destroyed and a recreated
        // view registers again.
        viewModel.notices.observe(viewLifecycleOwner, Observer {
            ResultDispatcher(this, 8).onChanged(it)
        })

        return binding.root
    }



    companion object {
        const val DEFAULT_CODE = 0
    }
}
