/*
 * Immutable meta event: tick, type byte and payload. from copies the payload list, so later
 * changes by the caller do not affect the event.
 */
package com.dalratix.kotlinsmfutilitylib.musicstructuremaker

data class MetaEvent private constructor(
    val tick: Long,
    val type: UByte,
    val data: List<UByte>
) {
    companion object {
        fun from(tick: Long, type: UByte, data: List<UByte>): MetaEvent {
            return MetaEvent(tick, type, data.toList())
        }
    }
}
