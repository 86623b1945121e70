package app.di

/**
 * Must be assigned before first use. Reading it earlier throws
 * UninitializedPropertyAccessException.
 */
lateinit var injector: ServiceLocator
