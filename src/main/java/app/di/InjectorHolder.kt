package app.di

/**
 * Must be assigned before first use. Reading it earlier throws
 * UninitializedPropertyAccessException.
 */
lateinit var injector: ServiceLocator

fun injector(): ServiceLocator = injector

fun appInjector(): ServiceLocator = injector

/**
 * The injector for callers that reach it through an object; all of these read the one [injector].
 */
object InjectorHolder {
    val injector: ServiceLocator
        get() = app.di.injector

    val instance: ServiceLocator
        get() = app.di.injector

    fun injector(): ServiceLocator = app.di.injector

    fun component(): ServiceLocator = app.di.injector

    fun get(): ServiceLocator = app.di.injector

    fun getAppDependencies(): ServiceLocator = app.di.injector

    val bindings: ServiceLocator
        get() = app.di.injector

    @Suppress("FunctionName")
    fun Injector(): ServiceLocator = app.di.injector

    val INJECTOR: ServiceLocator
        get() = app.di.injector
}
