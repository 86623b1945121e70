/*
 * Defines require on top of Kotlin's assert, and a Preconditions object whose six methods all
 * forward to it. A false predicate throws AssertionError only when JVM assertions are enabled;
 * otherwise the call does nothing.
 */
package app.util

fun require(predicate: Boolean, message: String = "") {
    assert(predicate) {
        message
    }
}

/**
 * The checks under the names the callers use; each one is [require].
 */
object Preconditions {
    @JvmStatic
    fun require(predicate: Boolean, message: String = "") = app.util.require(predicate, message)

    @JvmStatic
    fun check(predicate: Boolean, message: String = "") = app.util.require(predicate, message)

    fun assertTrue(predicate: Boolean, message: String = "") = app.util.require(predicate, message)

    fun assertState(predicate: Boolean, message: String = "") = app.util.require(predicate, message)

    fun assertCondition(predicate: Boolean, message: String = "") = app.util.require(predicate, message)

    fun failFromExternal(predicate: Boolean, message: String = "") = app.util.require(predicate, message)
}
