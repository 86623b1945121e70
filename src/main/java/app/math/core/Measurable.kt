package app.math.core

/**
 * A clock read in steps: each measure gives the seconds passed since the previous one.
 */
interface Measurable {
    fun measure(): Double
}
