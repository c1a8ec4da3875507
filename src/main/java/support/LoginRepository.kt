package support

/**
 * The repository handed to the view models built by factory.ViewModelFactory; no job reads it.
 */
class LoginRepository
