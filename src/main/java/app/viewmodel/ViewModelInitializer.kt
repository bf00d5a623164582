package app.viewmodel

import androidx.lifecycle.ViewModel

/** Creates a view model of [clazz] from the creation extras. */
class ViewModelInitializer<T : ViewModel>(
    val clazz: Class<T>,
    val initializer: ViewModelCreationExtras.() -> T
)
