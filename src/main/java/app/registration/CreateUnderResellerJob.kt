package app.registration

import app.model.ApiClient

class CreateUnderResellerJob(
    private val viewModel: RegistrationViewModel,
    private val businessName: String,
    private val password: String,
    private val mobile: String,
    private val email: String,
    private val address: String,
    private val underReseller: String,
    private val pin: String? = null,
    private val type: String? = null,
) {
    suspend operator fun invoke() {
        // The response goes to registrationResult through postValue; plain let has no null check,
        // so whatever the call returns is posted.
        ApiClient.SERVER_API.createUnderReseller(
            businessName,
            password,
            mobile,
            businessName,
            address,
            underReseller,
            email,
            "under",
            pin,
            type
        ).let(viewModel.registrationResult::postValue)
    }
}
