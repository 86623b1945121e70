/*
 * Maps RecordMode to its ordinal as a Long and back; a null lookup throws.
 */
package app.mapping

import recording.RecordMode

fun RecordMode.Companion.lookupValue(index: Long): RecordMode {
    return fromOrdinal(index)!!
}

fun RecordMode.toLong() = ordinal.toLong()
