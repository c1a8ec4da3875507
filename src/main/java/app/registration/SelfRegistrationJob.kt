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
        // The business name (the username the form gives) fills the username and name positions,
        // with the fixed literal "self" after the email.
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
