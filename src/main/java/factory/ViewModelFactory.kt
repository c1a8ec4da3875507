/*
 * Creates any requested view model by reflection, calling its constructor that takes one
 * LoginRepository.
 */
package factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import support.LoginRepository

/**
 * Builds the view models whose constructor takes the LoginRepository (RensaRiaViewModel,
 * LoginViewModel).
 */
class ViewModelFactory(private val repository: LoginRepository) : ViewModelProvider.Factory {
    /**
     * A class without a public constructor of exactly that shape makes getConstructor throw
     * NoSuchMethodException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        modelClass.getConstructor(LoginRepository::class.java).newInstance(repository)
}
