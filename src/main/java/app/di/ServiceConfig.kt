package app.di

/**
 * The app modes' availability that ChangeAppModeUseCase takes from the injector; the use case
 * reads no member of it.
 */
class ServiceConfig
