/*
 * A listener interface with one callback, which receives the changed Billpay.
 */
package app.api

import app.model.Billpay

/** Told of an updated bill payment. */
interface BillpayCallback {
    fun onBillpayUpdated(billpay: Billpay)
}
