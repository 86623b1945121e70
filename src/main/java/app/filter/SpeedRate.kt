/*
 * Holds a playback speed factor accepted only between 0.5 and 1.5 inclusive; fromRate and withRate
 * both return null outside that range.
 */
package app.filter

data class SpeedRate private constructor(val rate: Float) {
    val value: Double
        get() = rate.toDouble()

    companion object {
        fun fromRate(rate: Float): SpeedRate? = when (rate) {
            in 0.5F..1.5F ->
                SpeedRate(rate = rate)
            else -> null
        }

        fun withRate(rate: Float): SpeedRate? = fromRate(rate)
    }
}
