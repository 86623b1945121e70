package app.logging

/**
 * The app's log. A logger writes what it supports; warnings go with the information it logs and
 * plain log lines with its debug output, unless it says otherwise.
 */
interface Logger {
    fun debug(message: String) {}

    fun info(message: String)

    fun warn(message: String) = info(message)

    fun log(message: String) = debug(message)
}
