package app.viewmodel

/** Extra values handed to a [ViewModelInitializer]; lifecycle 2.3.1 passes none, so it is empty. */
class ViewModelCreationExtras
