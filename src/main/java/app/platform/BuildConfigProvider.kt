package app.platform

/**
 * The app build's configuration. demoConfig: the build lets the demo start by itself after its
 * auto start timer, as the app's demo settings offer those timers in this build.
 */
class BuildConfigProvider {
    fun get(): BuildConfig = BuildConfig(demoConfig = true)

    data class BuildConfig(val demoConfig: Boolean)
}
