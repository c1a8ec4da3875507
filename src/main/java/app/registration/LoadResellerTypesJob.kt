package app.registration

import app.model.ApiClient

class LoadResellerTypesJob(
    private val viewModel: RegistrationViewModel,
) {
    suspend operator fun invoke() {
        ApiClient.SERVER_API.loadResellerTypes().let(viewModel.resellerTypes::postValue)
    }
}
