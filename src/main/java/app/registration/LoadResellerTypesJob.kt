package app.registration

import app.model.ApiClient

class LoadResellerTypesJob(
    private val viewModel: RegistrationViewModel,
) {
    suspend operator fun invoke() {
        // A null response is dropped, and j runs only on a non-null result.
        ApiClient.SERVER_API.loadResellerTypes().let(viewModel.resellerTypes::postValue)
    }
}
