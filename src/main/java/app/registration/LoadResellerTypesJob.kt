package app.registration

import app.model.ApiClient

class LoadResellerTypesJob(
    private val viewModel: RegistrationViewModel,
) {
    suspend operator fun invoke() {
        // Plain let has no null check, so whatever the call returns goes to postValue.
        ApiClient.SERVER_API.loadResellerTypes().let(viewModel.resellerTypes::postValue)
    }
}
