/*
 * Collects creation lambdas paired with ViewModel classes and passes them, in the order added, to
 * a provider factory.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class ViewModelFactoryBuilder {

    private val initializers = mutableListOf<ViewModelInitializer<*>>()

    fun <T : ViewModel> addInitializer(
        clazz: KClass<T>,
        initializer: ViewModelCreationExtras.() -> T
    ) {
        initializers.add(
            ViewModelInitializer(
                clazz.java,
                initializer
            )
        )
    }

    /**
     * The list is copied into a new array, so initializers added later do not reach factories
     * already built.
     */
    fun build(): ViewModelProvider.Factory {
        return ViewModelProviderFactory(
            *initializers.toTypedArray()
        )
    }
}
