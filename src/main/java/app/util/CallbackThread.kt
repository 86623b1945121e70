package app.util

/**
 * A quick thread implementation wrapping callback into runnable
 */
internal class CallbackThread(name: String, target: () -> Unit) : Thread({ target() }, name)
