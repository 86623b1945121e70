package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    /**
     * Creates a new instance of the given `Class`.
     * <p>
     *
     * @param modelClass a `Class` whose instance is requested
     * @param extras     an additional information for this creation request
     * @param <T>        The type parameter for the ViewModel.
     * @return a newly created ViewModel
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var instance: ViewModel? = null

        // Every initializer is checked with no early exit, so when several match, the last one
        // decides.
        initializers.forEach {
            // Exact class equality: an initializer registered for a supertype never matches.
            if (it.clazz == modelClass) {
                // A result that is not a ViewModel becomes null and discards any earlier match.
                instance = it.initializer(extras) as? ViewModel
            }
        }

        if (instance != null) return instance as T

        throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
