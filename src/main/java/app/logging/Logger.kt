package app.logging

import app.log.ConsoleLogger

/**
 * The app's log sink: debug and info lines; log is a debug line, warn an info line.
 */
interface Logger {
    fun debug(message: String)

    fun info(message: String)

    fun log(message: String) = debug(message)

    fun warn(message: String) = info(message)

    companion object {
        private val shared: Logger by lazy { ConsoleLogger() }

        @JvmStatic
        fun getLogger(): Logger = shared
    }
}
