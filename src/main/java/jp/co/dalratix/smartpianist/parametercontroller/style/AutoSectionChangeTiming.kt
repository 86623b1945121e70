/*
 * Two timing choices, each giving its length in bars: 4 or 8.
 */
package jp.co.dalratix.smartpianist.parametercontroller.style

enum class AutoSectionChangeTiming {
    bars4,
    bars8;

    val barCount: Int
        get() = when (this) {
            bars4 -> 4
            bars8 -> 8
        }

    companion object
}
