package listeners

import android.view.View
import app.model.Gateway2

/** Receives the gateway tapped in GatewayAdapter with its row and the previously tapped row. */
interface GatewayClickListener {
    fun onGatewayClick(gateway: Gateway2, selectedView: View, previousView: View)
}
