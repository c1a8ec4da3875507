package app.registration

import app.model.ApiClient

class SelfRegistrationJob(
    private val viewModel: RegistrationViewModel,
    private val businessName: String,
    private val password: String,
    private val mobile: String,
    private val email: String,
    private val address: String,
    private val refCode: String,
    private val pin: String? = null,
    private val type: String? = null,
) {
    suspend operator fun invoke() {
        // businessName fills two argument positions, with the fixed literal "self" as reg_type.
        // The response goes to registrationResult through postValue, with no null check.
        ApiClient.SERVER_API.selfRegistration(
            businessName,
            password,
            mobile,
            businessName,
            address,
            refCode,
            email,
            "self",
            pin,
            type
        ).let(viewModel.registrationResult::postValue)
    }
}
