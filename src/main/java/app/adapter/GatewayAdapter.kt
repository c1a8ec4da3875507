/*
 * Lets a screen implement only onGatewayClick: the alias reuses the shared adapter, and this
 * listener supplies bindOptions.
 */
package app.adapter

import android.view.View
import app.model.Gateway

/** The gateway list adapter under the name the add-balance screen uses. */
typealias GatewayAdapter = app.rensaria.GatewayAdapter

/** The adapter's click listener for a screen that only needs the tapped gateway. */
interface GatewayClickListener2 : listeners.GatewayClickListener {
    fun onGatewayClick(gateway: Gateway)

    /**
     * Both views are ignored; only the gateway is passed on.
     */
    override fun bindOptions(gateway: Gateway, selectedView: View, previousView: View) = onGatewayClick(gateway)
}
