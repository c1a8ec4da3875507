package app.sendmoney

import app.model.ApiClient

class SendMoneyJob(
    private val loginMobile: String,
    private val receiverMobile: String,
    private val amount: String,
    private val viewModel: SendMoneyViewModel,
    private val balanceType: String? = null,
) {
    suspend operator fun invoke() {
        with(ApiClient.SERVER_API) {
            // The response goes to postValue with no null check. The amount stays a String.
            sendMoney(loginMobile, receiverMobile, amount, balanceType).run(viewModel.sendMoneyResult::postValue)
        }
    }
}  // End of SendMoneyJob
