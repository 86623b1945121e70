/*
 * Converts TrackKind to and from its ordinal as a Long and gives each kind's label key; a null
 * lookup throws.
 */
@file:JvmName("RecordingMethodMapper")

package app.mapping

import app.song.TrackKind

fun TrackKind.Companion.lookupValue(index: Long): TrackKind {
    return fromOrdinal(index)!!
}

fun TrackKind.getLabelKey() = when (this) {
    TrackKind.Audio -> "LSKey_UI_Recording_RecMethod_Audio"
    TrackKind.MIDI -> "LSKey_UI_Recording_RecMethod_Midi"
}

fun TrackKind.toLong() = ordinal.toLong()
