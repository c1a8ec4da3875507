/*
 * Lists payment gateways and navigates on with the one the user taps. The view model loads the
 * gateways in its own scope and publishes them through gatewayList. Each update rebuilds the
 * recycler adapter from the new list, with this fragment as the click listener. A click turns the
 * gateway's id, title and logo URL into navigation directions.
 */
package com.belmelin.reseller.ui.addbalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.adapter.GatewayAdapter
import app.adapter.GatewayClickListener2
import app.model.Gateway
import com.belmelin.reseller.databinding.FragmentSelectGatewaysBinding
import kotlinx.coroutines.launch

class SelectGatewayFragment : Fragment(), GatewayClickListener2 {
    private var binding: FragmentSelectGatewaysBinding? = null
    private val bd get() = binding!!
    private lateinit var viewmodel: SelectGatewayViewModel
    /**
     * Starts empty and outlives the view, so the load check in onCreateView only fires while no
     * list has arrived.
     */
    private var gateways: List<Gateway> = ArrayList()

    companion object {
        const val DEFAULT_MODE = 0
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewmodel = ViewModelProvider(this).get(SelectGatewayViewModel::class.java)
        binding = FragmentSelectGatewaysBinding.inflate(inflater, container, false)

        // Gateways are only fetched once; a recreated view reuses the cached list
        if (gateways.isEmpty()) {
            viewmodel.viewModelScope.launch { viewmodel.loadGateways() }
        }
        // Tied to the view lifecycle, so no update touches bd after onDestroyView sets binding to
        // null.
        viewmodel.gatewayList.observe(viewLifecycleOwner) { list ->
            gateways = list
            bd.recyclerGateway.adapter =
                GatewayAdapter(
                    gateways,
                    requireContext(),
                    this@SelectGatewayFragment
                )
        }
        return bd.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


 /**
  * Reached through the adapter's listener; the three gateway fields become the destination's
  * arguments.
  */
 override fun onGatewayClick(gateway: Gateway) {
     val direction = GatewayNavDirections(gateway.id, gateway.title, gateway.logourl)
     NavHostFragment.findNavController(this).navigate(direction)
    }
}
