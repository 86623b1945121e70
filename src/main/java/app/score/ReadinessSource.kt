/*
 * Single-method contract that reports, as a Boolean, whether its condition is currently satisfied.
 */
package app.score

interface ReadinessSource {
    fun isSatisfied(): Boolean
}
