package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** A factory that creates each view model with the initializer registered for its class (the last one wins). */
class ViewModelProviderFactory(
    private vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches the exact class only. A subclass or superclass of a registered class falls
        // through to the exception.
        val initializer = initializers.lastOrNull { it.clazz == modelClass }
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
        // Checks at run time that the initializer really returned a modelClass.
        return modelClass.cast(initializer.initializer(ViewModelCreationExtras()))!!
    }
}
