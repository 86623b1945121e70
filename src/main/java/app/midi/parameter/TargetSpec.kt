/*
 * Describes a parameter target as absent or sized; the secondary constructor converts a Long size
 * and ignores marker.
 */
package app.midi.parameter

sealed class TargetSpec {
    object None : TargetSpec()

    data class Sized(
        val targetSize: ULong
    ) : TargetSpec() {
        constructor(targetSize: Long, marker: Any?) : this(targetSize.toULong())

        override fun toString(): String = "Integer(targetSize=$targetSize)"
    }
}
