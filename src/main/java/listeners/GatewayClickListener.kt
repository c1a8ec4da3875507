/*
 * Both rows are non-null by type, so even a first tap must pass some view as the previous row.
 */
package listeners

import android.view.View
import app.model.Gateway

/**
 * Receives the gateway tapped in GatewayAdapter with its row and the previously tapped row; the
 * adapter calls it onGatewayClick, the fragment implements it as bindOptions.
 */
interface GatewayClickListener {
    fun bindOptions(gateway: Gateway, selectedView: View, previousView: View)

    /**
     * Overriding this default would bypass bindOptions for taps that come through the adapter.
     */
    fun onGatewayClick(gateway: Gateway, selectedView: View, previousView: View) =
        bindOptions(gateway, selectedView, previousView)
}
