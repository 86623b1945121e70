/*
 * Lamp timing, Just or Next, looked up by ordinal.
 */
package app.ralrerix

enum class LampTiming {
    Just, Next;

    companion object Factory {
        /**
         * Returns null for an index out of range, e.g. 2.
         */
        operator fun invoke(index: Long) = LampTiming.values().getOrNull(index.toInt())
    }
}
