/*
 * Two suspend function objects that both just run BillpayViewModel.loadBills. The scope argument
 * is ignored, so only their class names tell the two loads apart.
 */
package app.billpay

import kotlinx.coroutines.CoroutineScope

/** The first provider load of BillpayFragment. */
class InitialBillLoad(private val viewModel: BillpayViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadBills()
}

/** A provider reload asked for by BillpayFragment.loadBillPay. */
class ManualBillLoad(private val viewModel: BillpayViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.loadBills()
}
