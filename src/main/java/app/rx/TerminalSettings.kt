package app.rx

import app.logging.Logger
/**
 * Logger that drops every message; the fallback when no enhancer is registered.
 */
class TerminalSettings : Logger {
    override fun debug(message: String) {
        // do nothing
    }

    override fun info(message: String) {
        // do nothing
    }

    override fun warn(message: String) {
        // do nothing
    }
}
